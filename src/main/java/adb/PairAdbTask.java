package adb;

import H2.q_2;

import S1.B0_2;
import S1.a5;

import a3.p_2;

import io.flutter.plugin.common.MethodChannel;
import io.github.muntashirakon.adb.PairingConnectionCtx;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import coroutine.t_2;

/**
 * Coroutine body that pairs with host:port using the pairing code and the manager's key pair, then
 * replies on the main handler.
 */
public final class PairAdbTask extends T2.h_2 implements p_2 {

    public final AdbWirelessManager manager;

    public final String host;

    public final int port;

    public final String pairingCode;

    public final MethodChannel.Result result;

    public PairAdbTask(AdbWirelessManager adbWirelessManager, String host, int port, String pairingCode, MethodChannel.Result result, R2.d_2 continuation) {
        super(2, continuation);
        this.manager = adbWirelessManager;
        this.host = host;
        this.port = port;
        this.pairingCode = pairingCode;
        this.result = result;
    }

    @Override // T2.c_2
    public final R2.d_2 create(Object obj, R2.d_2 continuation) {
        return new PairAdbTask(this.manager, this.host, this.port, this.pairingCode, this.result, continuation);
    }

    @Override // a3.p_2
    public final Object invoke(Object obj, Object obj2) {
        PairAdbTask pairAdbTask = (PairAdbTask) create((t_2) obj, (R2.d_2) obj2);
        O2.i unit = O2.i.a;
        pairAdbTask.invokeSuspend(unit);
        return unit;
    }

    @Override // T2.c_2
    public final Object invokeSuspend(Object obj) {
        S2.a_2 coroutineSuspended = S2.a_2.COROUTINE_SUSPENDED;
        B0_2.b(obj);
        AdbWirelessManager adbWirelessManager = this.manager;
        MethodChannel.Result result = this.result;
        try {
            O2.c_2 keyPair = AdbWirelessManager.getOrCreateKeyPair(adbWirelessManager);
            PrivateKey privateKey = (PrivateKey) keyPair.a;
            X509Certificate x509Certificate = (X509Certificate) keyPair.b;
            // The code is sent as raw bytes in the k3.a_2.a charset.
            byte[] bytes = this.pairingCode.getBytes(k3.a_2.a);
            b3.i.d(bytes, "getBytes(...)");
            PairingConnectionCtx pairingConnectionCtx = new PairingConnectionCtx(this.host, this.port, bytes, privateKey, x509Certificate, "EmiAdmin Retailer");
            // The pairing context is closed whether or not pairing succeeds.
            try {
                pairingConnectionCtx.start();
            } catch (Throwable th) {
                a5.a(pairingConnectionCtx, th);
                throw th;
            }
            // Closed before the success reply is posted.
            a5.a(pairingConnectionCtx, null);
            adbWirelessManager.mainHandler.post(new ResultReplyTask(2, result));
        } catch (Exception e) {
            // Any failure, including one from closing, gets the generic error reply tagged 2.
            adbWirelessManager.mainHandler.post(new q_2(result, e, 2));
        }
        return O2.i.a;
    }
}
