package S1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.InputStream;

/**
 * Builds typefaces from font entries, font infos, a stream or one font resource.
 */
public abstract class A5 {
    public abstract Typeface a(Context context, e0.f_2 entry, Resources resources, int style);

    public abstract Typeface b(Context context, k0.f_2[] fontInfos, int style);

    public abstract Typeface c(Context context, InputStream inputStream);

    public abstract Typeface d(Context context, Resources resources, int resourceId, String str, int style);

    public abstract k0.f_2 e(int style, k0.f_2[] fontInfos);
}
