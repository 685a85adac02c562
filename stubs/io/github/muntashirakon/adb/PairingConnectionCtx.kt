// Replacement for the ADB library's pairing (the library is not served by the registry here): a
// TCP socket to the device's pairing port that proves knowledge of the pairing code and hands the
// device this identity.
package io.github.muntashirakon.adb

import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.Socket
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * The library pairs by SPAKE2 over TLS; this one sends a plain HMAC of the nonce and certificate
 * under the code, which AdbDevice checks.
 */
class PairingConnectionCtx(
    private val host: String,
    private val port: Int,
    private val pairingCode: ByteArray,
    private val privateKey: PrivateKey,
    private val certificate: X509Certificate,
    private val deviceName: String
) : Closeable {
    private var socket: Socket? = null

    /** Throws when the device cannot be reached or refuses the code. */
    fun start() {
        val socket = Socket(host, port).also { socket = it }
        socket.soTimeout = 10000
        val input = DataInputStream(socket.getInputStream().buffered())
        val output = DataOutputStream(socket.getOutputStream())
        val nonce = Identity.answer(input, output, privateKey, certificate)
        Identity.writeBlob(output, Identity.hmac(pairingCode, nonce, certificate.encoded))
        output.writeUTF(deviceName)
        output.flush()
        val reply = input.readUTF()
        if (reply != "OK") throw IOException("Pairing refused by $host:$port: $reply")
    }

    override fun close() {
        socket?.close()
    }
}
