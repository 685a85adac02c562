/*
 * Holds a code and three texts that only the constructor sets. writeToParcel frames them as one
 * object through ParcelFieldWriter. Reading goes through the shared TypedParcelCreator picked by
 * type 20, so it must expect this class's field numbering rather than the numbering of
 * TypedTextTripleRecord.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 20 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class TypedTextTripleEntry implements Parcelable {

	/**
	 * The unchecked suppression covers assigning the raw TypedParcelCreator to a typed Creator
	 * field; the creator test checks that type 20 maps to this class.
	 */
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TypedTextTripleEntry> CREATOR = new TypedParcelCreator(20);

	public final int code;

	public final String firstText;

	public final String secondText;

	public final String thirdText;

	public TypedTextTripleEntry(int code, String firstText, String secondText, String thirdText) {
		this.code = code;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeInt(parcel, 1, code);
		ParcelFieldWriter.writeString(parcel, 2, firstText);
		ParcelFieldWriter.writeString(parcel, 3, secondText);
		ParcelFieldWriter.writeString(parcel, 4, thirdText);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
