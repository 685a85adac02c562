/*
 * Runs a wireless ADB connect as a coroutine body. It drops any connection the manager already
 * holds, then opens a new one to host and port with the manager's shared key pair. The new
 * connection is stored only after the device accepts it. The Flutter result is answered by a task
 * posted to the manager's mainHandler: success, a PAIR_REQUIRED error, or a generic error reply.
 */
package adb;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

import io.flutter.plugin.common.MethodChannel;
import io.github.muntashirakon.adb.AdbConnection;
import io.github.muntashirakon.adb.AdbPairingRequiredException;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConnectAdbTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdbWirelessManager manager;

    public final String host;

    public final int port;

    public final MethodChannel.Result result;

    public ConnectAdbTask(AdbWirelessManager adbWirelessManager, String host, int port, MethodChannel.Result result, Continuation continuation) {
        super(2, continuation);
        this.manager = adbWirelessManager;
        this.host = host;
        this.port = port;
        this.result = result;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        return new ConnectAdbTask(this.manager, this.host, this.port, this.result, continuation);
    }

    /**
     * Builds a fresh copy bound to the given continuation and runs its body directly. The body has
     * no suspension points, so the whole connect finishes inside this call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        ConnectAdbTask connectAdbTask = (ConnectAdbTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        connectAdbTask.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object resumeResult) {
        ResultKt.throwOnFailure(resumeResult);
        AdbWirelessManager adbWirelessManager = this.manager;
        String host = this.host;
        int port = this.port;
        MethodChannel.Result result = this.result;
        // Any failure while closing the previous connection is ignored.
        try {
            // The field is cleared first, so after a failed connect the manager is not connected.
            AdbConnection adbConnection = adbWirelessManager.connection;
            adbWirelessManager.connection = null;
            if (adbConnection != null) {
                adbConnection.close();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        // Declared outside the try so the catch blocks can close a connection that was created but
        // then failed. If creation itself threw, it stays null and closeFinally does nothing.
        AdbConnection newConnection = null;
        try {
            kotlin.Pair keyPair = AdbWirelessManager.getOrCreateKeyPair(adbWirelessManager);
            PrivateKey privateKey = (PrivateKey) keyPair.getFirst();
            X509Certificate x509Certificate = (X509Certificate) keyPair.getSecond();
            newConnection = AdbConnection.create(host, port, privateKey, x509Certificate);
            // Waits up to 10000 ms. A false return becomes an IOException, so it takes the same
            // close-and-report path as other failures.
            if (newConnection.connect(10000L, TimeUnit.MILLISECONDS, false)) {
                adbWirelessManager.connection = newConnection;
                adbWirelessManager.mainHandler.post(new ResultReplyTask(0, result));
            } else {
                throw new IOException("Connection rejected by device");
            }
        } catch (AdbPairingRequiredException e) {
            // A connection that failed is closed; a close error is added to e as suppressed.
            CloseableKt.closeFinally(newConnection, e);
            // Pairing-required gets its own reply, ResultReplyTask kind 1, which reports
            // PAIR_REQUIRED instead of a generic error.
            adbWirelessManager.mainHandler.post(new ResultReplyTask(1, result));
        } catch (Exception e) {
            CloseableKt.closeFinally(newConnection, e);
            // Rejection, key pair errors and I/O failures end here and are reported through
            // ErrorReplyTask with kind 1.
            adbWirelessManager.mainHandler.post(new ErrorReplyTask(result, e, 1));
        }
        return Unit.INSTANCE;
    }
}
