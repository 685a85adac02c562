/*
 * Holds a mutable record whose public fields start at their defaults and are filled in after
 * construction. It writes them as one bracketed object of seventeen fields, numbered 2 to 18.
 * Compared with CompositeEntry, numbering starts one higher and the order differs: secondCode
 * comes before points, bytes move after the nested records, and a boolean and a double follow.
 */
package app.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 10 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class CompositeRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<CompositeRecord> CREATOR = new TypedParcelCreator(10);

	public int code;

	public String firstText;

	public String secondText;

	public int secondCode;

	public Point[] points;

	public TypedTextTripleRecord typedTextTriple;

	public TypedTextRecord typedText;

	public TextPairRecord textPair;

	public TypedTextPairRecord typedTextPair;

	public StringPairRecord stringPair;

	public DoublePairRecord doublePair;

	public TextAndNumericPairRecord textAndNumericPair;

	public NestedListsRecord nestedLists;

	public FourteenTextRecord fourteenText;

	public byte[] bytes;

	public boolean flag;

	public double doubleValue;

	/**
	 * Until the fields are set, codes are 0, the texts, points, bytes and nested records are null,
	 * flag is false and doubleValue is 0.0.
	 */
	public CompositeRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// Numbering starts at 2, so field 1 is never written for this type.
		ParcelFieldWriter.writeInt(parcel, 2, code);
		ParcelFieldWriter.writeString(parcel, 3, firstText);
		ParcelFieldWriter.writeString(parcel, 4, secondText);
		ParcelFieldWriter.writeInt(parcel, 5, secondCode);
		ParcelFieldWriter.writeTypedArray(parcel, 6, points, flags);
		ParcelFieldWriter.writeParcelable(parcel, 7, typedTextTriple, flags);
		ParcelFieldWriter.writeParcelable(parcel, 8, typedText, flags);
		ParcelFieldWriter.writeParcelable(parcel, 9, textPair, flags);
		ParcelFieldWriter.writeParcelable(parcel, 10, typedTextPair, flags);
		ParcelFieldWriter.writeParcelable(parcel, 11, stringPair, flags);
		ParcelFieldWriter.writeParcelable(parcel, 12, doublePair, flags);
		ParcelFieldWriter.writeParcelable(parcel, 13, textAndNumericPair, flags);
		ParcelFieldWriter.writeParcelable(parcel, 14, nestedLists, flags);
		ParcelFieldWriter.writeParcelable(parcel, 15, fourteenText, flags);
		ParcelFieldWriter.writeByteArray(parcel, 16, bytes);
		ParcelFieldWriter.writeBoolean(parcel, 17, flag);
		ParcelFieldWriter.writeDouble(parcel, 18, doubleValue);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
