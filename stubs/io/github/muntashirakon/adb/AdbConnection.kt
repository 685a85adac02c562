// Replacement for the ADB library's connection (the library is not served by the registry here):
// a TCP socket to host:port on which the device checks the identity given by the key pair and
// certificate, then serves one stream at a time.
package io.github.muntashirakon.adb

import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

/**
 * The library's connection speaks the adb protocol, with CNXN, AUTH and stream messages and, on
 * newer devices, TLS. This one uses the nonce handshake in Identity and string replies, which
 * AdbDevice answers.
 */
class AdbConnection private constructor(
    private val host: String,
    private val port: Int,
    private val privateKey: PrivateKey,
    private val certificate: X509Certificate
) : Closeable {
    private val socket = Socket()
    private lateinit var input: DataInputStream
    private lateinit var output: DataOutputStream

    companion object {
        @JvmStatic
        fun create(host: String, port: Int, privateKey: PrivateKey, certificate: X509Certificate) =
            AdbConnection(host, port, privateKey, certificate)
    }

    /** True when the device accepted this identity; a device that does not know it asks for pairing. */
    @Throws(IOException::class, AdbPairingRequiredException::class)
    fun connect(timeout: Long, unit: TimeUnit, throwOnUnauthorised: Boolean): Boolean {
        val millis = unit.toMillis(timeout).toInt()
        socket.connect(InetSocketAddress(host, port), millis)
        socket.soTimeout = millis
        input = DataInputStream(socket.getInputStream().buffered())
        output = DataOutputStream(socket.getOutputStream())
        Identity.answer(input, output, privateKey, certificate)
        when (val reply = input.readUTF()) {
            "OK" -> {
                socket.soTimeout = 0
                return true
            }
            "PAIR" -> throw AdbPairingRequiredException("Device at $host:$port is not paired with this key")
            else -> if (throwOnUnauthorised) throw IOException("Device refused the connection: $reply") else return false
        }
    }

    /** Opens a stream to [destination], such as "shell:ls". */
    fun open(destination: String): AdbStream {
        output.writeUTF(destination)
        output.flush()
        return AdbStream(input)
    }

    override fun close() = socket.close()
}
