/*
 * Pairs a font's URI with its ttcIndex, weight and italic flag, all fixed when it is constructed.
 */
package app.font;

import android.net.Uri;

/**
 * One font found by URI.
 */
public final class FontInfo {

    public final Uri uri;

    public final int ttcIndex;

    public final int weight;

    public final boolean italic;

    public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
    }
}
