/*
 * Mutable form of NumericFieldsEntry with ids shifted to 2 through 9. The six ints and the boolean
 * are always written, while a null text is left out.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 11 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class NumericFieldsRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<NumericFieldsRecord> CREATOR = new TypedParcelCreator(11);

	public int firstNumber;

	public int secondNumber;

	public int thirdNumber;

	public int fourthNumber;

	public int fifthNumber;

	public int sixthNumber;

	public boolean flag;

	public String text;

	public NumericFieldsRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// Ids follow declaration order from 2, so sixthNumber lands on 7, the boolean on 8 and
		// text on 9; a reader matching ids must use these, not the Entry ids.
		ParcelFieldWriter.writeInt(parcel, 2, firstNumber);
		ParcelFieldWriter.writeInt(parcel, 3, secondNumber);
		ParcelFieldWriter.writeInt(parcel, 4, thirdNumber);
		ParcelFieldWriter.writeInt(parcel, 5, fourthNumber);
		ParcelFieldWriter.writeInt(parcel, 6, fifthNumber);
		ParcelFieldWriter.writeInt(parcel, 7, sixthNumber);
		ParcelFieldWriter.writeBoolean(parcel, 8, flag);
		ParcelFieldWriter.writeString(parcel, 9, text);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
