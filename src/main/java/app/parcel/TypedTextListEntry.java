/*
 * Immutable int code and string array written as a tagged object, with the code under id 1 and the
 * array under id 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 13 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class TypedTextListEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TypedTextListEntry> CREATOR = new TypedParcelCreator(13);

	public final int code;

	public final String[] texts;

	public TypedTextListEntry(int code, String[] texts) {
		this.code = code;
		this.texts = texts;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeInt(parcel, 1, code);
		// A null array is omitted; a present one is written through Parcel.writeStringArray, count
		// first, within the field's back-filled size.
		ParcelFieldWriter.writeStringArray(parcel, 2, texts);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
