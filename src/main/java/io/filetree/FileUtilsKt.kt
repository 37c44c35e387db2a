/*
 * Collection size with a fallback, and recursive delete built on a bottom-up walk.
 */
package io.filetree

import java.io.File

fun Iterable<*>.sizeOr(default: Int): Int {
    if (this is Collection) return this.size
    return default
}

/**
 * Children are deleted before their directory. A file that is already gone counts as success, and
 * a failure does not stop later deletions.
 */
fun File.deleteRecursively(): Boolean =
    FileTreeWalk(this, FileWalkDirection.BOTTOM_UP).fold(true) { res, it -> (it.delete() || !it.exists()) && res }
