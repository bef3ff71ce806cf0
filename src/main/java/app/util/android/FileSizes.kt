package app.util.android

import android.text.format.Formatter
import app.base.lib.core.app.holder.AppHolder

object FileSizes {
    /** [bytes] as the device shows a file size, e.g. "1.5 kB". */
    fun format(bytes: Long): String = Formatter.formatFileSize(AppHolder.baseAppComponent.context(), bytes)
}
