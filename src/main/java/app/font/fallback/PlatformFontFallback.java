/*
 * Builds Typeface objects with the platform Font and FontFamily builders: from a family entry of
 * resource fonts, from content URIs, or from one resource id. The multi-font paths add every font
 * that loads to one family. They then set the typeface style from the member closest to the
 * requested bold and italic flags. If no font loads, or any other exception occurs, the result is
 * null.
 */
package app.font.fallback;

import app.font.FontFamilyEntry;
import app.font.FontFileEntry;
import app.font.FontInfo;
import app.font.TypefaceLoader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class PlatformFontFallback extends TypefaceLoader {
    /**
     * Turns the BOLD and ITALIC bits into a target weight of 700 or 400 and a slant of italic or
     * upright, then keeps the font with the smallest distance. On a tie the earlier font stays,
     * since only a strictly smaller distance replaces it. The family must hold at least one font,
     * which both callers ensure.
     */
    public static Font findBestFont(FontFamily fontFamily, int style) {
        FontStyle fontStyle = new FontStyle((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font font2 = fontFamily.getFont(i);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    /**
     * A slant mismatch costs 2, and each full 100 of weight difference costs 1; integer division
     * drops the rest, so a 50 difference costs 0. Against a bold italic target, a 400 upright font
     * scores 2 + 3 = 5, a 700 upright font 2, and a 400 italic font 3.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return (fontStyle.getSlant() != fontStyle2.getSlant() ? 2 : 0) + (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100);
    }

    /**
     * A file that fails with IOException is skipped, and the family is built from the rest. Any
     * other exception returns null for the whole family.
     */
    @Override // app.font.TypefaceLoader
    public final Typeface createFromFontFamilyEntry(Context context, FontFamilyEntry entry, Resources resources, int style) {
        try {
            FontFileEntry[] fontFiles = entry.entries;
            int length = fontFiles.length;
            FontFamily.Builder builder = null;
            for (int i = 0; i < length; i++) {
                FontFileEntry fontFile = fontFiles[i];
                try {
                    Font font = new Font.Builder(resources, fontFile.resourceId).setWeight(fontFile.weight).setSlant(fontFile.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(fontFile.ttcIndex).setFontVariationSettings(fontFile.variationSettings).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException ignored) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily fontFamily = builder.build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(findBestFont(fontFamily, style).getStyle()).build();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Each URI is opened read-only; a null descriptor or an IOException skips that entry. The
     * descriptor is closed after its font is built.
     */
    @Override // app.font.TypefaceLoader
    public final Typeface createFromFontInfos(Context context, FontInfo[] fontInfos, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            int length = fontInfos.length;
            FontFamily.Builder builder = null;
            for (int i = 0; i < length; i++) {
                FontInfo fontInfo = fontInfos[i];
                try {
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.uri, "r", null);
                    if (openFileDescriptor != null) {
                        try {
                            Font font = new Font.Builder(openFileDescriptor).setWeight(fontInfo.weight).setSlant(fontInfo.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(fontInfo.ttcIndex).build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(font);
                            } else {
                                builder.addFont(font);
                            }
                        } catch (Throwable th) {
                            // If building fails, the descriptor is closed first, with any close
                            // error added to th as suppressed, before th is rethrown.
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                    }
                    if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                } catch (IOException ignored) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily fontFamily = builder.build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(findBestFont(fontFamily, style).getStyle()).build();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * This loader supports neither stream loading nor info selection; calling either always
     * throws.
     */
    @Override // app.font.TypefaceLoader
    public final Typeface createFromInputStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    /**
     * Builds a single-font family whose typeface style is read from the font itself.
     */
    @Override // app.font.TypefaceLoader
    public final Typeface createFromResourceFont(Context context, Resources resources, int resourceId, String str, int style) {
        try {
            Font font = new Font.Builder(resources, resourceId).build();
            FontFamily fontFamily = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(font.getStyle()).build();
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override // app.font.TypefaceLoader
    public final FontInfo findBestInfo(int style, FontInfo[] fontInfos) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
