/*
 * Holds two immutable doubles and writes them as fields 1 and 2 of one bracketed object, first
 * then second.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 21 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class DoublePairEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<DoublePairEntry> CREATOR = new TypedParcelCreator(21);

	public final double first;

	public final double second;

	public DoublePairEntry(double first, double second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public int describeContents() {
		// Returns 0 because only two doubles are written, with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeDouble(parcel, 1, first);
		ParcelFieldWriter.writeDouble(parcel, 2, second);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
