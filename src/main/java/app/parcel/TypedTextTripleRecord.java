/*
 * Mutable twin of TypedTextTripleEntry that holds a code and three texts. It is written as one
 * framed object and read back through TypedParcelCreator type 0, which builds it empty and then
 * fills the public fields.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 0 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class TypedTextTripleRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TypedTextTripleRecord> CREATOR = new TypedParcelCreator(0);

	public int code;

	public String firstText;

	public String secondText;

	public String thirdText;

	public TypedTextTripleRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The field numbers differ from the entry's 1 to 4, so the two classes can't read each
		// other's bytes.
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeInt(parcel, 2, code);
		ParcelFieldWriter.writeString(parcel, 3, firstText);
		ParcelFieldWriter.writeString(parcel, 4, secondText);
		ParcelFieldWriter.writeString(parcel, 5, thirdText);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
