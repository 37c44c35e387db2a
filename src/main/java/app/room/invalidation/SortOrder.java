/*
 * Two sort directions, ascending and descending.
 */
package app.room.invalidation;

public enum SortOrder {
    ASC, DESC
}
