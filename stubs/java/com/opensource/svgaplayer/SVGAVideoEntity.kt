// Stand-in for SVGAPlayer's SVGAVideoEntity: the loaded animation file. Only its bytes and timing
// (fps, frame count, read from the movie header when present) are kept; frames are not decoded.
package com.opensource.svgaplayer

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.Inflater
import java.util.zip.ZipInputStream
import org.json.JSONObject

class SVGAVideoEntity(val bytes: ByteArray) {
    var antiAlias: Boolean = true
    var FPS: Int = 20
        private set
    var frames: Int = 0
        private set
    var videoWidth: Double = 0.0
        private set
    var videoHeight: Double = 0.0
        private set

    init {
        try {
            if (bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) readZipSpec() else readProtoParams(inflate(bytes))
        } catch (e: Exception) {
            // not a movie header this reader knows: keep the default timing
        }
        // A file with no frame count gets frames = FPS here, e.g. 20 frames at the default 20 fps,
        // so duration is 20 * 1000 / 20 = 1000 ms; SVGAPlayer's entity leaves frames at 0.
        if (frames <= 0) frames = FPS
    }

    /** Play time of one loop in ms. */
    val duration: Long get() = frames * 1000L / maxOf(FPS, 1)

    private fun readZipSpec() {
        ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (entry.name.endsWith("movie.spec")) {
                    val movie = JSONObject(zip.readBytes().toString(Charsets.UTF_8)).optJSONObject("movie")
                    movie?.optJSONObject("viewBox")?.let { videoWidth = it.optDouble("width"); videoHeight = it.optDouble("height") }
                    movie?.let {
                        FPS = it.optInt("fps", FPS)
                        frames = it.optInt("frames", frames)
                    }
                    return
                }
            }
        }
    }

    private fun inflate(data: ByteArray): ByteArray {
        val inflater = Inflater()
        inflater.setInput(data)
        val out = ByteArrayOutputStream()
        val buf = ByteArray(4096)
        while (!inflater.finished()) {
            val n = inflater.inflate(buf)
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
            out.write(buf, 0, n)
        }
        inflater.end()
        return out.toByteArray()
    }

    /** Reads MovieEntity.params (field 2: viewBoxWidth 1, viewBoxHeight 2, fps 3, frames 4). */
    private fun readProtoParams(data: ByteArray) {
        val r = Proto(data, 0, data.size)
        while (r.more()) {
            val key = r.varint().toInt()
            if (key ushr 3 == 2 && key and 7 == 2) {
                val len = r.varint().toInt()
                val p = Proto(data, r.pos, r.pos + len)
                while (p.more()) {
                    val k = p.varint().toInt()
                    when (k ushr 3) {
                        1 -> videoWidth = p.float().toDouble()
                        2 -> videoHeight = p.float().toDouble()
                        3 -> FPS = p.varint().toInt()
                        4 -> frames = p.varint().toInt()
                        else -> p.skip(k and 7)
                    }
                }
                return
            }
            r.skip(key and 7)
        }
    }

    private class Proto(val b: ByteArray, var pos: Int, val end: Int) {
        fun more() = pos < end
        fun varint(): Long {
            var shift = 0
            var result = 0L
            while (true) {
                val x = b[pos++].toInt()
                result = result or ((x and 0x7f).toLong() shl shift)
                if (x and 0x80 == 0) return result
                shift += 7
            }
        }
        fun float(): Float {
            val bits = (b[pos].toInt() and 0xff) or ((b[pos + 1].toInt() and 0xff) shl 8) or
                ((b[pos + 2].toInt() and 0xff) shl 16) or ((b[pos + 3].toInt() and 0xff) shl 24)
            pos += 4
            return java.lang.Float.intBitsToFloat(bits)
        }
        fun skip(wire: Int) {
            when (wire) {
                0 -> varint()
                1 -> pos += 8
                2 -> { val n = varint().toInt(); pos += n }
                5 -> pos += 4
                else -> pos = end
            }
        }
    }
}
