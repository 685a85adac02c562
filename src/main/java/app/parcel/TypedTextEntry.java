/*
 * Immutable int code and string written as a tagged object, with the code under id 1 and the text
 * under id 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 23 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class TypedTextEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TypedTextEntry> CREATOR = new TypedParcelCreator(23);

	public final int code;

	public final String text;

	public TypedTextEntry(int code, String text) {
		this.code = code;
		this.text = text;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// The code is always present as an 8-byte field, and the text follows only when it is
		// non-null.
		ParcelFieldWriter.writeInt(parcel, 1, code);
		ParcelFieldWriter.writeString(parcel, 2, text);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
