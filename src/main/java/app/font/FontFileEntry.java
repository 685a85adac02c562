/*
 * Describes one font file by its weight, italic flag, variation settings, ttcIndex and resource
 * id, all fixed at construction.
 */
package app.font;

/**
 * One font file entry, found by its resource id.
 */
public final class FontFileEntry {

    public final int weight;

    public final boolean italic;

    public final String variationSettings;

    public final int ttcIndex;

    public final int resourceId;

    public FontFileEntry(int weight, boolean italic, String variationSettings, int ttcIndex, int resourceId) {
        this.weight = weight;
        this.italic = italic;
        this.variationSettings = variationSettings;
        this.ttcIndex = ttcIndex;
        this.resourceId = resourceId;
    }
}
