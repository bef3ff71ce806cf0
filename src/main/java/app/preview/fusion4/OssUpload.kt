package app.preview.fusion4

import android.content.Context
import app.base.callback.ResultConsumer
import com.app.net.ApiHosts
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Puts this file into the app's storage (host `oss.example`; the `api.hosts` setting points it at
 * another server) and gives its public link. [state] is told the share sent so far ("40%"). Throws
 * when the storage cannot be reached or refuses the file.
 */
fun File.uploadToOss(context: Context, state: ResultConsumer): String? {
    val url = "https://oss.example/${context.packageName}/${System.currentTimeMillis()}-$name"
    val total = length()
    inputStream().use { input ->
        val connection = URL(ApiHosts.resolve(url)).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.setFixedLengthStreamingMode(total)
            var sent = 0L
            connection.outputStream.use { out ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    sent += n
                    state.accept("${sent * 100 / total}%")
                }
            }
            if (connection.responseCode !in 200..299) throw IOException("upload refused: ${connection.responseCode}")
            return url
        } finally {
            connection.disconnect()
        }
    }
}
