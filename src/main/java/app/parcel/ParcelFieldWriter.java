package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the tagged-field form that {@link ParcelFieldReader} reads. Fixed-size fields carry their
 * size in the header; variable-size fields and objects use the long form, whose size is filled in
 * once the content is written. A null value is left out.
 */
final class ParcelFieldWriter {

	private ParcelFieldWriter() {
	}

	/** Starts a variable-size field and returns the position of its size. */
	private static int begin(Parcel parcel, int id) {
		parcel.writeInt(0xFFFF0000 | id);
		parcel.writeInt(0);
		return parcel.dataPosition() - 4;
	}

	private static void finish(Parcel parcel, int sizePosition) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(sizePosition);
		parcel.writeInt(end - sizePosition - 4);
		parcel.setDataPosition(end);
	}

	static int beginObject(Parcel parcel) {
		return begin(parcel, ParcelFieldReader.OBJECT_HEADER);
	}

	static void finishObject(Parcel parcel, int sizePosition) {
		finish(parcel, sizePosition);
	}

	static void writeInt(Parcel parcel, int id, int value) {
		parcel.writeInt((4 << 16) | id);
		parcel.writeInt(value);
	}

	static void writeLong(Parcel parcel, int id, long value) {
		parcel.writeInt((8 << 16) | id);
		parcel.writeLong(value);
	}

	static void writeDouble(Parcel parcel, int id, double value) {
		parcel.writeInt((8 << 16) | id);
		parcel.writeDouble(value);
	}

	static void writeBoolean(Parcel parcel, int id, boolean value) {
		writeInt(parcel, id, value ? 1 : 0);
	}

	static void writeString(Parcel parcel, int id, String value) {
		if (value != null) {
			int at = begin(parcel, id);
			parcel.writeString(value);
			finish(parcel, at);
		}
	}

	static void writeStringArray(Parcel parcel, int id, String[] value) {
		if (value != null) {
			int at = begin(parcel, id);
			parcel.writeStringArray(value);
			finish(parcel, at);
		}
	}

	static void writeByteArray(Parcel parcel, int id, byte[] value) {
		if (value != null) {
			int at = begin(parcel, id);
			parcel.writeByteArray(value);
			finish(parcel, at);
		}
	}

	static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
		if (value != null) {
			int at = begin(parcel, id);
			value.writeToParcel(parcel, flags);
			finish(parcel, at);
		}
	}

	static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
		if (value != null) {
			int at = begin(parcel, id);
			parcel.writeTypedArray(value, flags);
			finish(parcel, at);
		}
	}
}
