package adb;

import H2.q_2;

import S1.B0_2;

import a3.p_2;

import io.flutter.plugin.common.MethodChannel;
import io.github.muntashirakon.adb.AdbConnection;

import coroutine.t_2;

/**
 * Runs dpm set-device-owner over the given connection and posts the shell output or the error to
 * the main handler.
 */
public final class SetDeviceOwnerTask extends T2.h_2 implements p_2 {

    public final AdbWirelessManager manager;

    public final AdbConnection connection;

    public final String componentName;

    public final MethodChannel.Result result;

    public SetDeviceOwnerTask(AdbWirelessManager adbWirelessManager, AdbConnection adbConnection, String componentName, MethodChannel.Result result, R2.d_2 continuation) {
        super(2, continuation);
        this.manager = adbWirelessManager;
        this.connection = adbConnection;
        this.componentName = componentName;
        this.result = result;
    }

    @Override // T2.c_2
    public final R2.d_2 create(Object obj, R2.d_2 continuation) {
        return new SetDeviceOwnerTask(this.manager, this.connection, this.componentName, this.result, continuation);
    }

    @Override // a3.p_2
    public final Object invoke(Object obj, Object obj2) {
        SetDeviceOwnerTask setDeviceOwnerTask = (SetDeviceOwnerTask) create((t_2) obj, (R2.d_2) obj2);
        O2.i unit = O2.i.a;
        setDeviceOwnerTask.invokeSuspend(unit);
        return unit;
    }

    @Override // T2.c_2
    public final Object invokeSuspend(Object obj) {
        MethodChannel.Result result = this.result;
        AdbWirelessManager adbWirelessManager = this.manager;
        S2.a_2 coroutineSuspended = S2.a_2.COROUTINE_SUSPENDED;
        B0_2.b(obj);
        try {
            // The component name is quoted so the shell sees it as one argument.
            String runShellCommand = AdbWirelessManager.runShellCommand(adbWirelessManager, this.connection, "dpm set-device-owner ".concat(shellQuote(this.componentName)));
            adbWirelessManager.mainHandler.post(new E.c_2(25, result, runShellCommand));
        } catch (Exception e) {
            adbWirelessManager.mainHandler.post(new q_2(result, e, 3));
        }
        return O2.i.a;
    }

    private static String shellQuote(String value) {
        // Each embedded quote becomes the sequence quote, backslash-quote, quote: it closes the
        // string, adds an escaped quote and reopens. For example, a'b becomes 'a'\''b'.
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
