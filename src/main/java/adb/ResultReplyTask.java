/*
 * Answers a Flutter method result on whichever thread runs it: kind 1 sends PAIR_REQUIRED, and
 * every other kind sends success with null.
 */
package adb;

import io.flutter.plugin.common.MethodChannel;

public final class ResultReplyTask implements Runnable {

    public final int kind;

    public final MethodChannel.Result result;

    public ResultReplyTask(int kind, MethodChannel.Result result) {
        this.kind = kind;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The callers shown use 0 after connecting, 1 when pairing is required, 2 after pairing
        // and 3 when discovery starts; kind 3 reaches the default branch.
        switch (this.kind) {
            case 0:
                this.result.success(null);
                return;
            case 1:
                this.result.error("PAIR_REQUIRED", "Device needs pairing first", null);
                return;
            case 2:
                this.result.success(null);
                return;
            default:
                this.result.success(null);
                return;
        }
    }
}
