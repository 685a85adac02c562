/*
 * Immutable aggregate that nests a SevenTextEntry, two strings, a string array and three typed
 * arrays into one tagged object with ids 1 to 7. writeToParcel hands flags down to each nested
 * write, and every nested element writes its own object header inside the field that carries it.
 * Any null member is left out.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 18 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class NestedListsEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<NestedListsEntry> CREATOR = new TypedParcelCreator(18);

	public final SevenTextEntry sevenText;

	public final String firstText;

	public final String secondText;

	public final TypedTextEntry[] typedTexts;

	public final TypedTextTripleEntry[] typedTextTriples;

	public final String[] texts;

	public final TypedTextListEntry[] typedTextLists;

	public NestedListsEntry(SevenTextEntry sevenText, String firstText, String secondText, TypedTextEntry[] typedTexts, TypedTextTripleEntry[] typedTextTriples, String[] texts, TypedTextListEntry[] typedTextLists) {
		this.sevenText = sevenText;
		this.firstText = firstText;
		this.secondText = secondText;
		this.typedTexts = typedTexts;
		this.typedTextTriples = typedTextTriples;
		this.texts = texts;
		this.typedTextLists = typedTextLists;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// The field header and size come first, then SevenTextEntry's own object header, so this
		// field carries two size words that are both back-filled.
		ParcelFieldWriter.writeParcelable(parcel, 1, sevenText, flags);
		ParcelFieldWriter.writeString(parcel, 2, firstText);
		ParcelFieldWriter.writeString(parcel, 3, secondText);
		ParcelFieldWriter.writeTypedArray(parcel, 4, typedTexts, flags);
		ParcelFieldWriter.writeTypedArray(parcel, 5, typedTextTriples, flags);
		ParcelFieldWriter.writeStringArray(parcel, 6, texts);
		ParcelFieldWriter.writeTypedArray(parcel, 7, typedTextLists, flags);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
