/*
 * Mutable holder of fourteen strings that is filled field by field after construction. It is
 * written in the same tagged form as FourteenTextEntry, but with the ids shifted up by one, 2 to
 * 15. writeToParcel brackets the fields with beginObject and finishObject so the object's size
 * covers them, and any string still null at write time is omitted.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type {@link TypedParcelCreator} builds for any type outside 0 to 26; its fields are numbered
 * from 2. Fields are public and set after parsing.
 */
public final class FourteenTextRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<FourteenTextRecord> CREATOR = new TypedParcelCreator(-1);

	public String firstText;

	public String secondText;

	public String thirdText;

	public String fourthText;

	public String fifthText;

	public String sixthText;

	public String seventhText;

	public String eighthText;

	public String ninthText;

	public String tenthText;

	public String eleventhText;

	public String twelfthText;

	public String thirteenthText;

	public String fourteenthText;

	/**
	 * Leaves every string null, so writing it straight away produces an 8-byte object whose size
	 * is 0.
	 */
	public FourteenTextRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// Each id is one above the matching field in FourteenTextEntry, so firstText goes under 2
		// and fourteenthText under 15.
		ParcelFieldWriter.writeString(parcel, 2, firstText);
		ParcelFieldWriter.writeString(parcel, 3, secondText);
		ParcelFieldWriter.writeString(parcel, 4, thirdText);
		ParcelFieldWriter.writeString(parcel, 5, fourthText);
		ParcelFieldWriter.writeString(parcel, 6, fifthText);
		ParcelFieldWriter.writeString(parcel, 7, sixthText);
		ParcelFieldWriter.writeString(parcel, 8, seventhText);
		ParcelFieldWriter.writeString(parcel, 9, eighthText);
		ParcelFieldWriter.writeString(parcel, 10, ninthText);
		ParcelFieldWriter.writeString(parcel, 11, tenthText);
		ParcelFieldWriter.writeString(parcel, 12, eleventhText);
		ParcelFieldWriter.writeString(parcel, 13, twelfthText);
		ParcelFieldWriter.writeString(parcel, 14, thirteenthText);
		ParcelFieldWriter.writeString(parcel, 15, fourteenthText);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
