/*
 * Walks a file tree lazily, depth first, as a Sequence. The iterator keeps a stack of nodes, where
 * each node yields its own root and then, for directories, its children one at a time. A child
 * that is a directory is not emitted directly; a new node is pushed for it, and that node emits
 * it. TOP_DOWN yields each directory before its contents, and BOTTOM_UP yields it after them. A
 * root that is neither a file nor a directory gives an empty walk.
 */
package io.filetree

import java.io.File
import java.util.ArrayDeque

class FileTreeWalk(
    val root: File,
    val direction: FileWalkDirection
) : Sequence<File> {
    /**
     * Fixed at Int.MAX_VALUE, so the depth check in computeNext does not cut a walk short in
     * practice.
     */
    val maxDepth = Int.MAX_VALUE

    override fun iterator(): Iterator<File> = FileTreeIterator()

    abstract class Node(val root: File) {
        abstract fun next(): File?
    }

    abstract class DirNode(rootDir: File) : Node(rootDir)

    inner class FileTreeIterator : AbstractIterator<File>() {
        val stack = ArrayDeque<Node>()

        init {
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(FileNode(root))
            } else {
                done()
            }
        }

        override fun computeNext() {
            while (!stack.isEmpty()) {
                // Example: for BOTTOM_UP on a directory a that holds subdirectory c, node a
                // returns c, so a node for c is pushed. Node c returns its children and then c
                // itself, and a is emitted last.
                val top = stack.peek()
                val file = top.next()
                if (file == null) {
                    // An exhausted node is popped, and the loop resumes with its parent.
                    stack.pop()
                } else if (file == top.root || !file.isDirectory || stack.size >= maxDepth) {
                    // A node's own root, a plain file or a directory at the depth limit is emitted as is
                    setNext(file)
                    return
                } else {
                    stack.push(createNode(file))
                }
            }
            // Reached only after every node is popped, which ends the sequence.
            done()
        }

        fun createNode(file: File): DirNode = when (direction) {
            FileWalkDirection.TOP_DOWN -> TopDownDirNode(file)
            FileWalkDirection.BOTTOM_UP -> BottomUpDirNode(file)
        }

        inner class FileNode(rootFile: File) : Node(rootFile) {
            /**
             * Yields its file exactly once, then null.
             */
            var visited = false
            override fun next(): File? {
                if (!visited) {
                    visited = true
                    return root
                }
                return null
            }
        }

        inner class TopDownDirNode(rootDir: File) : DirNode(rootDir) {
            var rootVisited = false
            var files: Array<File>? = null
            var index = 0

            override fun next(): File? {
                // Returns the directory before listing it, which gives TOP_DOWN its parents-first
                // order.
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                if (files != null) {
                    return files!!
                        .takeIf { index < it.size }
                        ?.get(index++)
                }
                // Listing happens once, on the second call. A null result (unreadable) or an empty
                // result ends the node after the root was emitted.
                files = root.listFiles()
                if (files == null || files!!.isEmpty()) return null
                return files!![index++]
            }
        }

        inner class BottomUpDirNode(rootDir: File) : DirNode(rootDir) {
            var rootVisited = false
            var files: Array<File>? = null
            var index = 0
            var failed = false

            override fun next(): File? {
                // The failed flag stops a null listing from being retried; the node then yields
                // only its root.
                if (!failed && files == null) {
                    files = root.listFiles().let {
                        if (it == null) failed = true
                        it
                    }
                }
                if (files != null && index < files!!.size) {
                    return files!![index++]
                }
                // The root comes after all children, which gives BOTTOM_UP its children-first
                // order.
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                return null
            }
        }
    }
}
