/*
 * Mutable code and string array written as a tagged object, with the code under id 2 and the array
 * under id 3. The code is always written and a null array is left out.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 9 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class TypedTextListRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TypedTextListRecord> CREATOR = new TypedParcelCreator(9);

	public int code;

	public String[] texts;

	public TypedTextListRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// Ids sit one above those of TypedTextListEntry.
		ParcelFieldWriter.writeInt(parcel, 2, code);
		ParcelFieldWriter.writeStringArray(parcel, 3, texts);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
