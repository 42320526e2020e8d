/*
 * Copies everything from a readable channel into a file channel, forces the file content to
 * storage, and closes both channels whether or not the copy succeeds.
 */
package app.io

import android.annotation.SuppressLint
import android.os.Build
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel

@SuppressLint("LambdaLast")
@Throws(IOException::class)
fun copyChannel(input: ReadableByteChannel, output: FileChannel) {
    try {
        // On API 23 and below, the copy goes through stream wrappers in 4096-byte chunks; later
        // levels use transferFrom, starting at file position 0.
        if (Build.VERSION.SDK_INT <= 23) {
            var len: Int
            val inputStream: InputStream = Channels.newInputStream(input)
            val outputStream: OutputStream = Channels.newOutputStream(output)
            val buf = ByteArray(4096)
            while ((inputStream.read(buf).also { len = it }) > 0) {
                outputStream.write(buf, 0, len)
            }
        } else {
            output.transferFrom(input, 0, Long.MAX_VALUE)
        }
        output.force(false)
    } finally {
        input.close()
        output.close()
    }
}
