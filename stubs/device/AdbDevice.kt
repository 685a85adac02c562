// Stand-in for a phone's adb daemon (a device, not rebuilt here): it listens on 127.0.0.1 on the
// pairing and connect ports its caller gives (0 picks a free one), pairs with the code its caller
// gives, accepts connections only from paired identities, and answers shell streams as a device
// would: `dpm set-device-owner` with a success line for the component, any other command an error.
package device

import io.github.muntashirakon.adb.Identity
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.concurrent.thread

class AdbDevice(pairPort: Int, connectPort: Int, private val pairingCode: String) : Closeable {
    private val loopback = InetAddress.getByName("127.0.0.1")
    private val pairServer = ServerSocket(pairPort, 50, loopback)
    private val connectServer = ServerSocket(connectPort, 50, loopback)
    private val paired = Collections.synchronizedSet(HashSet<String>())

    val pairingPort get() = pairServer.localPort
    val connectionPort get() = connectServer.localPort

    init {
        serve(pairServer) { input, output -> pair(input, output) }
        serve(connectServer) { input, output -> if (admit(input, output)) shell(input, output) }
    }

    private fun serve(server: ServerSocket, session: (DataInputStream, DataOutputStream) -> Unit) =
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) {
                    socket.use { runCatching { session(DataInputStream(it.getInputStream()), DataOutputStream(it.getOutputStream())) } }
                }
            }
        }

    /** Sends a nonce and returns the certificate that signed it, or null when the signature fails. */
    private fun identify(input: DataInputStream, output: DataOutputStream): Pair<ByteArray, ByteArray>? {
        val nonce = ByteArray(32).also { SecureRandom().nextBytes(it) }
        Identity.writeBlob(output, nonce)
        output.flush()
        val certBytes = Identity.readBlob(input)
        val signature = Identity.readBlob(input)
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(certBytes)) as X509Certificate
        val verifier = Signature.getInstance("SHA256withRSA").apply { initVerify(cert.publicKey); update(nonce) }
        return if (verifier.verify(signature)) Pair(nonce, certBytes) else null
    }

    private fun fingerprint(cert: ByteArray) = MessageDigest.getInstance("SHA-256").digest(cert).joinToString("") { "%02x".format(it) }

    private fun pair(input: DataInputStream, output: DataOutputStream) {
        val identity = identify(input, output)
        val proof = Identity.readBlob(input)
        // The device name sent while pairing is read and dropped, whereas a real device lists it
        // among its paired devices.
        input.readUTF()
        val ok = identity != null &&
            MessageDigest.isEqual(proof, Identity.hmac(pairingCode.toByteArray(), identity.first, identity.second))
        if (ok) paired.add(fingerprint(identity!!.second))
        output.writeUTF(if (ok) "OK" else "Wrong pairing code")
        output.flush()
    }

    private fun admit(input: DataInputStream, output: DataOutputStream): Boolean {
        val identity = identify(input, output)
        val reply = when {
            identity == null -> "Bad signature"
            fingerprint(identity.second) !in paired -> "PAIR"
            else -> "OK"
        }
        output.writeUTF(reply)
        output.flush()
        return reply == "OK"
    }

    /** Serves one stream after another until the client closes the connection. */
    private fun shell(input: DataInputStream, output: DataOutputStream) {
        while (true) {
            val destination = input.readUTF()
            val text = if (destination.startsWith("shell:")) run(destination.removePrefix("shell:"))
                else "error: unknown destination $destination\n"
            val bytes = text.toByteArray()
            if (bytes.isNotEmpty()) Identity.writeBlob(output, bytes)
            output.writeInt(0)
            output.flush()
        }
    }

    private fun run(command: String): String {
        val prefix = "dpm set-device-owner "
        // Any other command gets a not-found line here, while a real device's shell would run it.
        if (!command.startsWith(prefix)) return "/system/bin/sh: ${command.substringBefore(' ')}: not found\n"
        val component = unquote(command.removePrefix(prefix))
        // This always reports success, whereas a real device's dpm refuses, for example, when a
        // device owner is already set.
        return "Success: Device owner set to package $component\nActive admin set to component {$component}\n"
    }

    /** Undoes shell quoting: text in single quotes is literal, and a backslash outside escapes one character. */
    private fun unquote(word: String): String {
        val out = StringBuilder()
        var quoted = false
        var i = 0
        while (i < word.length) {
            val ch = word[i++]
            when {
                ch == '\'' -> quoted = !quoted
                ch == '\\' && !quoted && i < word.length -> out.append(word[i++])
                else -> out.append(ch)
            }
        }
        return out.toString()
    }

    override fun close() {
        pairServer.close()
        connectServer.close()
    }
}
