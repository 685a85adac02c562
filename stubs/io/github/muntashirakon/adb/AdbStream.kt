// Part of the replacement for the ADB library (the library is not served by the registry here):
// one stream opened on a connection. The device sends the stream's data in chunks, each an int
// length and its bytes; a zero length closes the stream.
package io.github.muntashirakon.adb

import java.io.DataInputStream
import java.io.InputStream

class AdbStream internal constructor(private val input: DataInputStream) {
    @Volatile
    var isClosed = false
        private set
    private var left = 0

    fun openInputStream(): InputStream = object : InputStream() {
        override fun read(): Int {
            val one = ByteArray(1)
            return if (read(one, 0, 1) == -1) -1 else one[0].toInt() and 0xff
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (isClosed) return -1
            if (left == 0) {
                left = input.readInt()
                if (left == 0) {
                    isClosed = true
                    return -1
                }
            }
            val n = input.read(b, off, minOf(len, left))
            if (n == -1) isClosed = true else left -= n
            return n
        }
    }

    /** Reads what is left of the stream, so that the connection can carry the next one. */
    fun close() {
        // The library's close sends the device a close message at once; this one instead reads on,
        // blocking until the device ends the stream.
        val rest = openInputStream()
        val buffer = ByteArray(4096)
        while (rest.read(buffer) != -1) { }
    }
}
