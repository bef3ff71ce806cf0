package app.player.file

import java.io.File

/** The player cache's key for a local file: its path, size and time of change, so an edited file is read anew. */
fun File.toCacheKey(): String = "$absolutePath:${length()}:${lastModified()}"
