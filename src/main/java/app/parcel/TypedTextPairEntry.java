/*
 * Immutable code and two strings written as a tagged object, with first under id 1, second under 2
 * and code under 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 26 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class TypedTextPairEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TypedTextPairEntry> CREATOR = new TypedParcelCreator(26);

	public final String first;

	public final String second;

	public final int code;

	/**
	 * The code is the first argument here but is written last, under id 3.
	 */
	public TypedTextPairEntry(int code, String first, String second) {
		this.code = code;
		this.first = first;
		this.second = second;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeString(parcel, 1, first);
		ParcelFieldWriter.writeString(parcel, 2, second);
		// Because it is fixed size, the code field is always written, even when both strings are
		// null.
		ParcelFieldWriter.writeInt(parcel, 3, code);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
