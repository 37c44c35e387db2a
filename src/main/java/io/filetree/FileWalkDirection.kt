package io.filetree

/**
 * An enumeration of the file walking directions.
 */
enum class FileWalkDirection {
    /** A direction from parents to children. */
    TOP_DOWN,
    /** A direction from children to parents. */
    BOTTOM_UP
}
