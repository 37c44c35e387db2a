/*
 * Abstract base that stores a ValueEnum type for its subclasses to share.
 */
package app.typed

abstract class TypedHolder(
    val type: ValueEnum,
)
