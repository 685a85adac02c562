// Part of the replacement for the ADB library (the library is not served by the registry here):
// how a client proves its identity over a socket. The device sends a nonce; the client answers
// with its certificate and the nonce signed by its private key, and, when pairing, an HMAC of
// both under the pairing code.
package io.github.muntashirakon.adb

import java.io.DataInputStream
import java.io.DataOutputStream
import java.security.PrivateKey
import java.security.Signature
import java.security.cert.X509Certificate
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal object Identity {
    fun sign(key: PrivateKey, data: ByteArray): ByteArray =
        Signature.getInstance("SHA256withRSA").run { initSign(key); update(data); sign() }

    fun hmac(code: ByteArray, vararg parts: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(code, "HmacSHA256")); parts.forEach { update(it) }; doFinal() }

    fun readBlob(input: DataInputStream): ByteArray = ByteArray(input.readInt()).also { input.readFully(it) }

    fun writeBlob(output: DataOutputStream, data: ByteArray) {
        output.writeInt(data.size)
        output.write(data)
    }

    /** Reads the device's nonce and answers with the certificate and the signed nonce. */
    fun answer(input: DataInputStream, output: DataOutputStream, key: PrivateKey, cert: X509Certificate): ByteArray {
        val nonce = readBlob(input)
        writeBlob(output, cert.encoded)
        writeBlob(output, sign(key, nonce))
        return nonce
    }
}
