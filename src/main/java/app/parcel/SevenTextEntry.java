/*
 * Immutable set of seven strings written as one tagged object, one string per id from 1 to 7 in
 * declaration order. Null strings are left out, so the object's size counts only the present ones.
 * NestedListsEntry nests it whole as field 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 22 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class SevenTextEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<SevenTextEntry> CREATOR = new TypedParcelCreator(22);

	public final String firstText;

	public final String secondText;

	public final String thirdText;

	public final String fourthText;

	public final String fifthText;

	public final String sixthText;

	public final String seventhText;

	public SevenTextEntry(String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText) {
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
		this.sixthText = sixthText;
		this.seventhText = seventhText;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// Each present string costs an 8-byte long-form header plus the Parcel string encoding,
		// whose length the back-filled size records.
		ParcelFieldWriter.writeString(parcel, 1, firstText);
		ParcelFieldWriter.writeString(parcel, 2, secondText);
		ParcelFieldWriter.writeString(parcel, 3, thirdText);
		ParcelFieldWriter.writeString(parcel, 4, fourthText);
		ParcelFieldWriter.writeString(parcel, 5, fifthText);
		ParcelFieldWriter.writeString(parcel, 6, sixthText);
		ParcelFieldWriter.writeString(parcel, 7, seventhText);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
