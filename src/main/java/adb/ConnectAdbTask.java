package adb;

import H2.q_2;

import S1.B0_2;

import a3.p_2;

import io.flutter.plugin.common.MethodChannel;
import io.github.muntashirakon.adb.AdbConnection;
import io.github.muntashirakon.adb.AdbPairingRequiredException;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import coroutine.t_2;

/**
 * Coroutine body that closes the manager's connection, opens a new one to host:port and posts the
 * reply to the main handler.
 */
public final class ConnectAdbTask extends T2.h_2 implements p_2 {

    public Object scope;

    public final AdbWirelessManager manager;

    public final String host;

    public final int port;

    public final MethodChannel.Result result;

    public ConnectAdbTask(AdbWirelessManager adbWirelessManager, String host, int port, MethodChannel.Result result, R2.d_2 continuation) {
        super(2, continuation);
        this.manager = adbWirelessManager;
        this.host = host;
        this.port = port;
        this.result = result;
    }

    @Override // T2.c_2
    public final R2.d_2 create(Object obj, R2.d_2 continuation) {
        ConnectAdbTask connectAdbTask = new ConnectAdbTask(this.manager, this.host, this.port, this.result, continuation);
        connectAdbTask.scope = obj;
        return connectAdbTask;
    }

    @Override // a3.p_2
    public final Object invoke(Object obj, Object obj2) {
        ConnectAdbTask connectAdbTask = (ConnectAdbTask) create((t_2) obj, (R2.d_2) obj2);
        O2.i unit = O2.i.a;
        connectAdbTask.invokeSuspend(unit);
        return unit;
    }

    @Override // T2.c_2
    public final Object invokeSuspend(Object obj) {
        S2.a_2 coroutineSuspended = S2.a_2.COROUTINE_SUSPENDED;
        B0_2.b(obj);
        t_2 scope = (t_2) this.scope;
        AdbWirelessManager adbWirelessManager = this.manager;
        String host = this.host;
        int port = this.port;
        MethodChannel.Result result = this.result;
        // Any failure while closing the previous connection is ignored.
        try {
            // The field is not cleared here, so after a failed connect it still refers to the
            // closed connection.
            AdbConnection adbConnection = adbWirelessManager.connection;
            if (adbConnection != null) {
                adbConnection.close();
            }
        } catch (Throwable th) {
            B0_2.a(th);
        }
        try {
            O2.c_2 keyPair = AdbWirelessManager.getOrCreateKeyPair(adbWirelessManager);
            PrivateKey privateKey = (PrivateKey) keyPair.a;
            X509Certificate x509Certificate = (X509Certificate) keyPair.b;
            AdbConnection newConnection = AdbConnection.create(host, port, privateKey, x509Certificate);
            // Waits up to 10 seconds. A false result is turned into an IOException so it takes the
            // generic error reply.
            if (newConnection.connect(10000L, TimeUnit.MILLISECONDS, false)) {
                // The manager's connection is replaced only after a successful connect.
                adbWirelessManager.connection = newConnection;
                adbWirelessManager.mainHandler.post(new ResultReplyTask(0, result));
            } else {
                throw new IOException("Connection rejected by device");
            }
        } catch (AdbPairingRequiredException e) {
            adbWirelessManager.mainHandler.post(new ResultReplyTask(1, result));
        } catch (Exception e) {
            adbWirelessManager.mainHandler.post(new q_2(result, e, 1));
        }
        return O2.i.a;
    }
}
