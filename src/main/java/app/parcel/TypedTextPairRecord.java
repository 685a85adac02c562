/*
 * Mutable code and two strings written as a tagged object, with first under id 2, second under 3
 * and code under 4; null strings are omitted.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 6 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class TypedTextPairRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TypedTextPairRecord> CREATOR = new TypedParcelCreator(6);

	public String first;

	public String second;

	public int code;

	public TypedTextPairRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeString(parcel, 2, first);
		ParcelFieldWriter.writeString(parcel, 3, second);
		// The code is always written as 8 bytes, so the object's size is never below 8.
		ParcelFieldWriter.writeInt(parcel, 4, code);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
