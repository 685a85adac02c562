/*
 * Holds fourteen immutable strings and writes them as one tagged object. writeToParcel opens an
 * object header through ParcelFieldWriter, writes each string under ids 1 to 14 in declaration
 * order, then closes the header so its size covers every field written. A null string is left out
 * of the parcel entirely, so a reader sees only the ids of the non-null strings.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 19 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class FourteenTextEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<FourteenTextEntry> CREATOR = new TypedParcelCreator(19);

	public final String firstText;

	public final String secondText;

	public final String thirdText;

	public final String fourthText;

	public final String fifthText;

	public final String sixthText;

	public final String seventhText;

	public final String eighthText;

	public final String ninthText;

	public final String tenthText;

	public final String eleventhText;

	public final String twelfthText;

	public final String thirteenthText;

	public final String fourteenthText;

	/**
	 * Parameter order matches the field ids used in writeToParcel, with the first argument going
	 * to id 1; nulls are accepted and stored as they are.
	 */
	public FourteenTextEntry(String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, String eighthText, String ninthText, String tenthText, String eleventhText, String twelfthText, String thirteenthText, String fourteenthText) {
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
		this.sixthText = sixthText;
		this.seventhText = seventhText;
		this.eighthText = eighthText;
		this.ninthText = ninthText;
		this.tenthText = tenthText;
		this.eleventhText = eleventhText;
		this.twelfthText = twelfthText;
		this.thirteenthText = thirteenthText;
		this.fourteenthText = fourteenthText;
	}

	@Override
	public int describeContents() {
		// Zero declares that the written form carries no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// at is the position of the object's size placeholder; it must be passed to finishObject
		// after the last field so the size can be back-filled.
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeString(parcel, 1, firstText);
		ParcelFieldWriter.writeString(parcel, 2, secondText);
		ParcelFieldWriter.writeString(parcel, 3, thirdText);
		ParcelFieldWriter.writeString(parcel, 4, fourthText);
		ParcelFieldWriter.writeString(parcel, 5, fifthText);
		ParcelFieldWriter.writeString(parcel, 6, sixthText);
		ParcelFieldWriter.writeString(parcel, 7, seventhText);
		ParcelFieldWriter.writeString(parcel, 8, eighthText);
		ParcelFieldWriter.writeString(parcel, 9, ninthText);
		ParcelFieldWriter.writeString(parcel, 10, tenthText);
		ParcelFieldWriter.writeString(parcel, 11, eleventhText);
		ParcelFieldWriter.writeString(parcel, 12, twelfthText);
		ParcelFieldWriter.writeString(parcel, 13, thirteenthText);
		ParcelFieldWriter.writeString(parcel, 14, fourteenthText);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
