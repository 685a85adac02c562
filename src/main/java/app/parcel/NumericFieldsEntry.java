/*
 * Immutable set of six ints, a boolean and a string, written as one tagged object: the ints under
 * ids 1 to 6, the boolean under 7 and the string under 8.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 16 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class NumericFieldsEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<NumericFieldsEntry> CREATOR = new TypedParcelCreator(16);

	public final int firstNumber;

	public final int secondNumber;

	public final int thirdNumber;

	public final int fourthNumber;

	public final int fifthNumber;

	public final int sixthNumber;

	public final boolean flag;

	public final String text;

	/**
	 * Argument order is not the id order: text comes first here but is written last under id 8,
	 * and flag sits between the fourth and fifth numbers.
	 */
	public NumericFieldsEntry(String text, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, boolean flag, int fifthNumber, int sixthNumber) {
		this.text = text;
		this.firstNumber = firstNumber;
		this.secondNumber = secondNumber;
		this.thirdNumber = thirdNumber;
		this.fourthNumber = fourthNumber;
		this.flag = flag;
		this.fifthNumber = fifthNumber;
		this.sixthNumber = sixthNumber;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// The seven fixed fields are always written at 8 bytes each, so even with a null text the
		// object holds 56 bytes of fields.
		ParcelFieldWriter.writeInt(parcel, 1, firstNumber);
		ParcelFieldWriter.writeInt(parcel, 2, secondNumber);
		ParcelFieldWriter.writeInt(parcel, 3, thirdNumber);
		ParcelFieldWriter.writeInt(parcel, 4, fourthNumber);
		ParcelFieldWriter.writeInt(parcel, 5, fifthNumber);
		ParcelFieldWriter.writeInt(parcel, 6, sixthNumber);
		ParcelFieldWriter.writeBoolean(parcel, 7, flag);
		ParcelFieldWriter.writeString(parcel, 8, text);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
