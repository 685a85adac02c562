/*
 * Declares the typeface factory operations that a concrete loader must provide. Each takes a
 * Context and, where needed, the requested style.
 */
package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.InputStream;

/**
 * Builds typefaces from font entries, font infos, a stream or one font resource.
 */
public abstract class TypefaceLoader {
    public abstract Typeface createFromFontFamilyEntry(Context context, FontFamilyEntry entry, Resources resources, int style);

    public abstract Typeface createFromFontInfos(Context context, FontInfo[] fontInfos, int style);

    public abstract Typeface createFromInputStream(Context context, InputStream inputStream);

    public abstract Typeface createFromResourceFont(Context context, Resources resources, int resourceId, String str, int style);

    /**
     * Picks one of the given font infos for a style without building a typeface.
     */
    public abstract FontInfo findBestInfo(int style, FontInfo[] fontInfos);
}
