/*
 * Holds four ints and a long, all final and set by the constructor, and writes them as fields 2 to
 * 6 of one bracketed object.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 8 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class FourIntsAndLongRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<FourIntsAndLongRecord> CREATOR = new TypedParcelCreator(8);

	public final int first;

	public final int second;

	public final int third;

	public final long longValue;

	public final int fourth;

	/**
	 * The constructor takes fourth before longValue, yet fourth is written last, as field 6.
	 */
	public FourIntsAndLongRecord(int first, int second, int third, int fourth, long longValue) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.longValue = longValue;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeInt(parcel, 2, first);
		ParcelFieldWriter.writeInt(parcel, 3, second);
		ParcelFieldWriter.writeInt(parcel, 4, third);
		// Field 5 is the long, so the object holds three ints, then the long, then the last int.
		ParcelFieldWriter.writeLong(parcel, 5, longValue);
		ParcelFieldWriter.writeInt(parcel, 6, fourth);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
