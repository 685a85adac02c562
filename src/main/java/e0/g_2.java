package e0;

/**
 * One font file entry: b weight, c italic, d variation settings, e ttc index, f resource id.
 */
public final class g_2 {

    public final int b;

    public final boolean c;

    public final String d;

    public final int e;

    public final int f;

    public g_2(int b, boolean c, String d, int e, int f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
