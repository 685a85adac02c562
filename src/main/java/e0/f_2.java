package e0;

/**
 * A font family entry: a holds its font file entries.
 */
public final class f_2 {

    public final g_2[] a;

    public f_2(g_2[] a) {
        this.a = a;
    }
}
