/*
 * Mutable int and boolean pair written as a tagged object, with the int under id 2 and the boolean
 * under id 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 7 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class IntFlagRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<IntFlagRecord> CREATOR = new TypedParcelCreator(7);

	public int value;

	public boolean flag;

	public IntFlagRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// Both fields are fixed size and always written at 8 bytes each, so the object's size
		// comes to 16.
		ParcelFieldWriter.writeInt(parcel, 2, value);
		ParcelFieldWriter.writeBoolean(parcel, 3, flag);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
