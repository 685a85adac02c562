/*
 * Immutable group of five strings and two NumericFieldsEntry values written as one tagged object.
 * The strings go under ids 1 to 5 and the numeric entries under 6 and 7. Each numeric entry is
 * written whole inside its field, with its own object header, and flags are passed down.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 17 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class TextAndNumericPairEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TextAndNumericPairEntry> CREATOR = new TypedParcelCreator(17);

	public final String firstText;

	public final String secondText;

	public final String thirdText;

	public final String fourthText;

	public final String fifthText;

	public final NumericFieldsEntry firstNumeric;

	public final NumericFieldsEntry secondNumeric;

	public TextAndNumericPairEntry(String firstText, String secondText, String thirdText, String fourthText, String fifthText, NumericFieldsEntry firstNumeric, NumericFieldsEntry secondNumeric) {
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
		this.firstNumeric = firstNumeric;
		this.secondNumeric = secondNumeric;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeString(parcel, 1, firstText);
		ParcelFieldWriter.writeString(parcel, 2, secondText);
		ParcelFieldWriter.writeString(parcel, 3, thirdText);
		ParcelFieldWriter.writeString(parcel, 4, fourthText);
		ParcelFieldWriter.writeString(parcel, 5, fifthText);
		// A present numeric entry always holds its seven fixed fields, so this field takes at
		// least 8 bytes of field header plus 8 of object header plus 56, which is 72 bytes.
		ParcelFieldWriter.writeParcelable(parcel, 6, firstNumeric, flags);
		ParcelFieldWriter.writeParcelable(parcel, 7, secondNumeric, flags);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
