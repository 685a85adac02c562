/*
 * Runs wireless ADB pairing as a coroutine body. It sends the pairing code to the device's pairing
 * host and port, using the same manager key pair that ConnectAdbTask uses for connections. Success
 * is answered with ResultReplyTask kind 2, and an Exception from any step with ErrorReplyTask kind
 * 2; both replies are posted to mainHandler.
 */
package adb;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

import io.flutter.plugin.common.MethodChannel;
import io.github.muntashirakon.adb.PairingConnectionCtx;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PairAdbTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdbWirelessManager manager;

    public final String host;

    public final int port;

    public final String pairingCode;

    public final MethodChannel.Result result;

    public PairAdbTask(AdbWirelessManager adbWirelessManager, String host, int port, String pairingCode, MethodChannel.Result result, Continuation continuation) {
        super(2, continuation);
        this.manager = adbWirelessManager;
        this.host = host;
        this.port = port;
        this.pairingCode = pairingCode;
        this.result = result;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        return new PairAdbTask(this.manager, this.host, this.port, this.pairingCode, this.result, continuation);
    }

    /**
     * Creates a copy bound to the continuation and runs its body to completion inside this call,
     * since the body never suspends.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        PairAdbTask pairAdbTask = (PairAdbTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        pairAdbTask.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object resumeResult) {
        ResultKt.throwOnFailure(resumeResult);
        AdbWirelessManager adbWirelessManager = this.manager;
        MethodChannel.Result result = this.result;
        try {
            // A key pair failure reaches the outer catch before any pairing connection is made.
            kotlin.Pair keyPair = AdbWirelessManager.getOrCreateKeyPair(adbWirelessManager);
            PrivateKey privateKey = (PrivateKey) keyPair.getFirst();
            X509Certificate x509Certificate = (X509Certificate) keyPair.getSecond();
            // The code is sent as raw bytes in the UTF-8 charset.
            byte[] bytes = this.pairingCode.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            PairingConnectionCtx pairingConnectionCtx = new PairingConnectionCtx(this.host, this.port, bytes, privateKey, x509Certificate, "EmiAdmin Retailer");
            // The pairing context is closed whether or not pairing succeeds.
            try {
                pairingConnectionCtx.start();
            } catch (Throwable th) {
                // closeFinally closes the context and attaches any close error to th as
                // suppressed. The rethrow then lets the outer catch send the error reply.
                CloseableKt.closeFinally(pairingConnectionCtx, th);
                throw th;
            }
            // With a null cause, a close error propagates to the outer catch. A failed close after
            // a successful start is therefore reported as an error, not as success.
            CloseableKt.closeFinally(pairingConnectionCtx, null);
            adbWirelessManager.mainHandler.post(new ResultReplyTask(2, result));
        } catch (Exception e) {
            adbWirelessManager.mainHandler.post(new ErrorReplyTask(result, e, 2));
        }
        return Unit.INSTANCE;
    }
}
