/*
 * Mutable counterpart of TextAndNumericPairEntry that holds NumericFieldsRecord values. Its
 * strings go under ids 2 to 6 and the two numeric records under 7 and 8, each as a full nested
 * object. Null members are omitted.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 12 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class TextAndNumericPairRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TextAndNumericPairRecord> CREATOR = new TypedParcelCreator(12);

	public String firstText;

	public String secondText;

	public String thirdText;

	public String fourthText;

	public String fifthText;

	public NumericFieldsRecord firstNumeric;

	public NumericFieldsRecord secondNumeric;

	public TextAndNumericPairRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeString(parcel, 2, firstText);
		ParcelFieldWriter.writeString(parcel, 3, secondText);
		ParcelFieldWriter.writeString(parcel, 4, thirdText);
		ParcelFieldWriter.writeString(parcel, 5, fourthText);
		ParcelFieldWriter.writeString(parcel, 6, fifthText);
		// Each nested record writes its own ids 2 to 9 inside this field, independent of the outer
		// ids.
		ParcelFieldWriter.writeParcelable(parcel, 7, firstNumeric, flags);
		ParcelFieldWriter.writeParcelable(parcel, 8, secondNumeric, flags);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
