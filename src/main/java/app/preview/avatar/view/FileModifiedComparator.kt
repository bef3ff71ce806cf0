/*
 * Sorts files oldest first by lastModified; elements must be File instances.
 */
package app.preview.avatar.view

import java.io.File

class FileModifiedComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as File).lastModified(), (second as File).lastModified())
    }
}
