package app.util.android

import java.io.File

fun containsColon(procName: String) = procName.contains(':')
val currentProcessName: String
    get() {
        // readLine returns the file up to any newline, so trailing NULs are included.
        val cmdLineFilePath = "/proc/" + android.os.Process.myPid() + "/cmdline"
        val cmdLineFile = File(cmdLineFilePath)
        var processName: String? = null
        try {
            cmdLineFile.inputStream().bufferedReader().use { reader ->
                processName = reader.readLine()
            }
        } catch (e: Exception) {
            // A read failure is only logged, and the getter then returns an empty string.
            e.printStackTrace()
        }
        // cmdline is padded with NUL characters, which count as identifier-ignorable
        return processName?.trim { Character.isIdentifierIgnorable(it) } ?: ""
    }
