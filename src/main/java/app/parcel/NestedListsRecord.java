/*
 * Mutable counterpart of NestedListsEntry that holds the Record types, with ids running from 2 to
 * 8 instead of 1 to 7. Members are written in declaration order and null members are omitted.
 * Nested records and array elements write their own object headers inside their field.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 14 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class NestedListsRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<NestedListsRecord> CREATOR = new TypedParcelCreator(14);

	public SevenTextRecord sevenText;

	public String firstText;

	public String secondText;

	public TypedTextRecord[] typedTexts;

	public TypedTextTripleRecord[] typedTextTriples;

	public String[] texts;

	public TypedTextListRecord[] typedTextLists;

	public NestedListsRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeParcelable(parcel, 2, sevenText, flags);
		ParcelFieldWriter.writeString(parcel, 3, firstText);
		ParcelFieldWriter.writeString(parcel, 4, secondText);
		// Elements go through Parcel.writeTypedArray, which writes the element count before the
		// elements, all within this field's back-filled size.
		ParcelFieldWriter.writeTypedArray(parcel, 5, typedTexts, flags);
		ParcelFieldWriter.writeTypedArray(parcel, 6, typedTextTriples, flags);
		ParcelFieldWriter.writeStringArray(parcel, 7, texts);
		ParcelFieldWriter.writeTypedArray(parcel, 8, typedTextLists, flags);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
