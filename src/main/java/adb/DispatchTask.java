/*
 * A Runnable whose action is chosen by kind; target is cast to a different type for each kind, and
 * value carries an int argument.
 */
package adb;

import K.W_2;
import K.n_2;

import io.flutter.plugin.common.MethodChannel;

import java.util.Iterator;
import java.util.LinkedHashSet;

import x.k0_2;

public final class DispatchTask implements Runnable {

    public final int kind;

    public final Object target;

    public final int value;

    public DispatchTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 answers a Flutter result with SCAN_FAILED; for example, value 3 gives the message
        // "Discovery start failed: 3". Kind 1 passes value to target's a method. Any other kind
        // treats target as a LinkedHashSet and acts only when value is 5.
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.target).error("SCAN_FAILED", "Discovery start failed: " + this.value, null);
                return;
            case 1:
                ((n_2) this.target).a(this.value);
                return;
            default:
                for (k0_2 session : (LinkedHashSet<k0_2>) this.target) {
                    session.getClass();
                    if (this.value == 5) {
                        // For each element, the work happens inside a block synchronized on its p,
                        // and only when m() returns true and q is non-null.
                        synchronized (session.p) {
                            if (session.m()) {
                                if (session.q != null) {
                                    session.k("Close DeferrableSurfaces for CameraDevice error.");
                                    Iterator it = session.q.iterator();
                                    while (it.hasNext()) {
                                        ((W_2) it.next()).a();
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
