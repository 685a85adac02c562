/*
 * Holds a pending channel result, the exception that ended the operation and a kind. When run, it
 * ends the result with exactly one error whose code depends on that kind.
 */
package adb;

import io.flutter.plugin.common.MethodChannel;

/**
 * Generic error reply meant to run on the main handler: kind 1 is a failed connect, kind 2 a
 * failed pairing and any other kind a failed device-owner setup, each with the exception's
 * message.
 */
public final class ErrorReplyTask implements Runnable {

    public final MethodChannel.Result result;

    public final Exception exception;

    public final int kind;

    public ErrorReplyTask(MethodChannel.Result result, Exception exception, int kind) {
        this.result = result;
        this.exception = exception;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                this.result.error("CONNECT_FAILED", this.exception.getMessage(), null);
                return;
            case 2:
                this.result.error("PAIR_FAILED", this.exception.getMessage(), null);
                return;
            // Every kind other than 1 and 2 lands here, including 0 and negative values, so an
            // unknown kind still gets an error reply.
            default:
                this.result.error("DEVICE_OWNER_FAILED", this.exception.getMessage(), null);
                return;
        }
    }
}
