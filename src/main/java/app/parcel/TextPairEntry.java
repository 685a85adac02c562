/*
 * Immutable pair of strings written as a tagged object, with first under id 1 and second under id
 * 2; a null member is omitted.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 24 of {@link TypedParcelCreator}; its fields are numbered from 1.
 */
public final class TextPairEntry implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TextPairEntry> CREATOR = new TypedParcelCreator(24);

	public final String first;

	public final String second;

	/**
	 * Arguments are stored as given, in id order.
	 */
	public TextPairEntry(String first, String second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int at = ParcelFieldWriter.beginObject(parcel);
		// Write order sets the layout, so first always precedes second in the parcel when both are
		// present.
		ParcelFieldWriter.writeString(parcel, 1, first);
		ParcelFieldWriter.writeString(parcel, 2, second);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
