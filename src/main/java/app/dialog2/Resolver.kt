/*
 * Maps a string representation to a TypedHolder; implementations define the mapping rules.
 */
package app.dialog2

import app.typed.TypedHolder

public interface Resolver {

    public fun resolve(representation: String): TypedHolder

}
