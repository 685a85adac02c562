/*
 * Holds one immutable record of fifteen values: two codes, two strings, bytes, points and nine
 * nested entries. It writes them as one bracketed object of numbered fields. writeToParcel opens
 * the object, writes each field under numbers 1 to 15 in the order the constructor takes them, and
 * closes it with the position the opening returned. CREATOR is a creator built with type number
 * 15.
 */
package app.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 15 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class CompositeEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<CompositeEntry> CREATOR = new TypedParcelCreator(15);

	public final int code;

	public final String firstText;

	public final String secondText;

	public final byte[] bytes;

	public final Point[] points;

	public final int secondCode;

	public final TypedTextTripleEntry typedTextTriple;

	public final TypedTextEntry typedText;

	public final TextPairEntry textPair;

	public final TypedTextPairEntry typedTextPair;

	public final StringPairEntry stringPair;

	public final DoublePairEntry doublePair;

	public final TextAndNumericPairEntry textAndNumericPair;

	public final NestedListsEntry nestedLists;

	public final FourteenTextEntry fourteenText;

	public CompositeEntry(int code, String firstText, String secondText, byte[] bytes, Point[] points, int secondCode, TypedTextTripleEntry typedTextTriple, TypedTextEntry typedText, TextPairEntry textPair, TypedTextPairEntry typedTextPair, StringPairEntry stringPair, DoublePairEntry doublePair, TextAndNumericPairEntry textAndNumericPair, NestedListsEntry nestedLists, FourteenTextEntry fourteenText) {
		this.code = code;
		this.firstText = firstText;
		this.secondText = secondText;
		this.bytes = bytes;
		this.points = points;
		this.secondCode = secondCode;
		this.typedTextTriple = typedTextTriple;
		this.typedText = typedText;
		this.textPair = textPair;
		this.typedTextPair = typedTextPair;
		this.stringPair = stringPair;
		this.doublePair = doublePair;
		this.textAndNumericPair = textAndNumericPair;
		this.nestedLists = nestedLists;
		this.fourteenText = fourteenText;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// at is the position beginObject returns, and it must be passed to finishObject after the
		// last field.
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeInt(parcel, 1, code);
		ParcelFieldWriter.writeString(parcel, 2, firstText);
		ParcelFieldWriter.writeString(parcel, 3, secondText);
		ParcelFieldWriter.writeByteArray(parcel, 4, bytes);
		// The points array and every nested entry receive flags, so the caller's write flags reach
		// all nested writes.
		ParcelFieldWriter.writeTypedArray(parcel, 5, points, flags);
		ParcelFieldWriter.writeInt(parcel, 6, secondCode);
		// Fields 7 to 15 hold the nested entries, in the same order as the constructor parameters.
		ParcelFieldWriter.writeParcelable(parcel, 7, typedTextTriple, flags);
		ParcelFieldWriter.writeParcelable(parcel, 8, typedText, flags);
		ParcelFieldWriter.writeParcelable(parcel, 9, textPair, flags);
		ParcelFieldWriter.writeParcelable(parcel, 10, typedTextPair, flags);
		ParcelFieldWriter.writeParcelable(parcel, 11, stringPair, flags);
		ParcelFieldWriter.writeParcelable(parcel, 12, doublePair, flags);
		ParcelFieldWriter.writeParcelable(parcel, 13, textAndNumericPair, flags);
		ParcelFieldWriter.writeParcelable(parcel, 14, nestedLists, flags);
		ParcelFieldWriter.writeParcelable(parcel, 15, fourteenText, flags);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
