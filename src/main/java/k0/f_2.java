package k0;

import android.net.Uri;

/**
 * One font found by URI: a the uri, b ttc index, c weight, d italic.
 */
public final class f_2 {

    public final Uri a;

    public final int b;

    public final int c;

    public final boolean d;

    public f_2(Uri a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
