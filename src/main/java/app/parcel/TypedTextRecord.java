/*
 * Carries a code and a text through an Android parcel: writeToParcel frames both as one object,
 * and reading goes through the shared TypedParcelCreator, which needs the no-argument constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type 3 of {@link TypedParcelCreator}; its fields are numbered from 2. Fields are public and set after
 * parsing.
 */
public final class TypedTextRecord implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<TypedTextRecord> CREATOR = new TypedParcelCreator(3);

	public int code;

	public String text;

	public TypedTextRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// finishObject takes the position that beginObject returned, so every field write has to
		// fall between the two calls.
		int at = ParcelFieldWriter.beginObject(parcel);
		ParcelFieldWriter.writeInt(parcel, 2, code);
		ParcelFieldWriter.writeString(parcel, 3, text);
		ParcelFieldWriter.finishObject(parcel, at);
	}
}
