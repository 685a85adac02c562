/*
 * Mutable string pair written as a tagged object, with first under id 2 and second under id 3; a
 * null member is omitted.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 4 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class TextPairRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TextPairRecord> CREATOR = new TypedParcelCreator(4);

	public String first;

	public String second;

	public TextPairRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// Ids sit one above those of TextPairEntry.
		ParcelFieldWriter.writeString(parcel, 2, first);
		ParcelFieldWriter.writeString(parcel, 3, second);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
