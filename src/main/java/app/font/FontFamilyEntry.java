/*
 * An immutable holder that keeps the array of font file entries it is given.
 */
package app.font;

/**
 * A font family entry: it holds its font file entries.
 */
public final class FontFamilyEntry {

    public final FontFileEntry[] entries;

    public FontFamilyEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
