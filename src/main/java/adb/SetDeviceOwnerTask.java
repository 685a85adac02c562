/*
 * Runs dpm set-device-owner for a component over a given ADB connection as a coroutine body. It
 * posts the command output, or the failure, back to the Flutter result through mainHandler. The
 * connection is fixed at construction rather than read from the manager when the task runs.
 */
package adb;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import io.flutter.plugin.common.MethodChannel;
import io.github.muntashirakon.adb.AdbConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetDeviceOwnerTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdbWirelessManager manager;

    public final AdbConnection connection;

    public final String componentName;

    public final MethodChannel.Result result;

    public SetDeviceOwnerTask(AdbWirelessManager adbWirelessManager, AdbConnection adbConnection, String componentName, MethodChannel.Result result, Continuation continuation) {
        super(2, continuation);
        this.manager = adbWirelessManager;
        this.connection = adbConnection;
        this.componentName = componentName;
        this.result = result;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        return new SetDeviceOwnerTask(this.manager, this.connection, this.componentName, this.result, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        SetDeviceOwnerTask setDeviceOwnerTask = (SetDeviceOwnerTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setDeviceOwnerTask.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object resumeResult) {
        MethodChannel.Result result = this.result;
        AdbWirelessManager adbWirelessManager = this.manager;
        ResultKt.throwOnFailure(resumeResult);
        try {
            // Quoting happens inside the try. A null component name therefore throws here and is
            // answered through ErrorReplyTask kind 3, like a shell failure.
            String runShellCommand = AdbWirelessManager.runShellCommand(adbWirelessManager, this.connection, "dpm set-device-owner ".concat(shellQuote(this.componentName)));
            adbWirelessManager.mainHandler.post(new ValueDispatchTask(25, result, runShellCommand));
        } catch (Exception e) {
            adbWirelessManager.mainHandler.post(new ErrorReplyTask(result, e, 3));
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps the value in single quotes so the shell reads it as one literal word. Each embedded
     * quote becomes '\'' (close, escaped quote, reopen), so a'b becomes 'a'\''b' and com.x/.Admin
     * becomes 'com.x/.Admin'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
