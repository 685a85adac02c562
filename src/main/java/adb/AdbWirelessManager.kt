/*
 * Holds the shared state for wireless ADB: the current connection, an event sink, the active
 * discovery listener with its discovering flag, a cached RSA key and certificate, a main-thread
 * handler and an IO coroutine scope. runShellCommand opens a shell stream on a connection and
 * returns all of its output as UTF-8 text. getOrCreateKeyPair generates the key and a self-signed
 * certificate once, under the manager's lock, and stores them on the manager so later calls reuse
 * them. stopScan ends discovery for the stored listener and forgets it.
 */
package adb

import android.content.Context
import android.net.nsd.NsdManager
import android.os.Handler
import android.os.Looper
import com.example.emiadmin.MainActivity
import io.flutter.plugin.common.EventChannel
import io.github.muntashirakon.adb.AdbConnection
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import javax.security.auth.x500.X500Principal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

class AdbWirelessManager(activity: MainActivity) {
    @JvmField var connection: AdbConnection? = null
    @JvmField var eventSink: EventChannel.EventSink? = null
    var discoveryListener: NsdDiscoveryListener? = null

    @JvmField val nsdManager: NsdManager = activity.getSystemService(Context.NSD_SERVICE) as NsdManager
    /**
     * stopScan reads this flag and calls stopServiceDiscovery only while it is true.
     */
    @JvmField val discovering = AtomicBoolean(false)

    var privateKey: PrivateKey? = null
    var certificate: X509Certificate? = null

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Because of the SupervisorJob, one failing task launched here does not cancel the other tasks
     * on this scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        @JvmStatic fun runShellCommand(manager: AdbWirelessManager, connection: AdbConnection, command: String): String {
            val stream = connection.open("shell:$command")
            val inputStream = stream.openInputStream()
            try {
                val out = ByteArrayOutputStream()
                val buffer = ByteArray(4096)
                // The loop ends at end of stream, or after a read once the stream reports closed.
                // A read that returns zero bytes writes nothing and loops again.
                while (true) {
                    val bytesRead = inputStream.read(buffer)
                    if (bytesRead == -1) break
                    if (bytesRead > 0) out.write(buffer, 0, bytesRead)
                    if (stream.isClosed) break
                }
                // All the bytes are decoded at once, so a multibyte character split across two
                // reads still decodes correctly.
                return out.toString(Charsets.UTF_8.name())
            } finally {
                // The stream is closed even when a read throws. A failure in close is swallowed so
                // it cannot replace the returned text or the original exception.
                runCatching { stream.close() }
            }
        }

        @JvmStatic fun getOrCreateKeyPair(manager: AdbWirelessManager): Pair<PrivateKey, X509Certificate> {
            // Locking on the manager makes concurrent callers share one pair instead of each
            // generating its own.
            synchronized(manager) {
                val currentKey = manager.privateKey
                val currentCert = manager.certificate
                if (currentKey != null && currentCert != null) {
                    return Pair(currentKey, currentCert)
                }

                val keyPairGen = KeyPairGenerator.getInstance("RSA")
                keyPairGen.initialize(2048)
                val keyPair = keyPairGen.generateKeyPair()

                // Self-signed certificate, valid for ten years
                val subject = X500Principal("CN=EmiAdminRetailer")
                val now = Date()
                // 10 × 365 days comes to 315,360,000,000 ms. Leap days are not counted, so the end
                // date falls a few days short of ten calendar years.
                val tenYearsLater = Date(now.time + 10L * 365L * 24L * 60L * 60L * 1000L)

                // The issuer and the subject are the same name, the serial number is 1, and the
                // certificate is signed with its own private key, so it is self-signed.
                val builder = JcaX509v3CertificateBuilder(
                    subject,
                    BigInteger.ONE,
                    now,
                    tenYearsLater,
                    subject,
                    keyPair.public
                )
                val signer = JcaContentSignerBuilder("SHA256withRSA").build(keyPair.private)
                val certHolder = builder.build(signer)
                val cert = JcaX509CertificateConverter().getCertificate(certHolder)

                // The cache is filled only after the certificate has been built, so an exception
                // leaves both fields null and the next call tries again.
                manager.privateKey = keyPair.private
                manager.certificate = cert

                return Pair(keyPair.private, cert)
            }
        }
    }

    fun stopScan() {
        // With no listener stored, nothing happens. Otherwise the listener is dropped even when
        // discovery was not running or stopping it failed, so the next startScan registers a fresh
        // one.
        discoveryListener?.let {
            if (discovering.get()) runCatching { nsdManager.stopServiceDiscovery(it) }
            discoveryListener = null
        }
    }
}
