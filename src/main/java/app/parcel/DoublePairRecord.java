/*
 * The mutable counterpart of DoublePairEntry: the same two doubles, set after construction and
 * written as fields 2 and 3 instead of 1 and 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 1 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class DoublePairRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<DoublePairRecord> CREATOR = new TypedParcelCreator(1);

	public double first;

	public double second;

	/**
	 * Both values stay 0.0 until the fields are assigned.
	 */
	public DoublePairRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeDouble(parcel, 2, first);
		ParcelFieldWriter.writeDouble(parcel, 3, second);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
