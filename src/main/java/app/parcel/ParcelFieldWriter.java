/*
 * Encodes values as tagged fields for ParcelFieldReader. Fixed-size values are written as a
 * short-form header followed by the value. Strings, arrays, nested parcelables and whole objects
 * use begin, which writes a long-form header with a zero size placeholder; the content is written
 * next, then finish rewinds and stores the true size. Calls to begin and finish must pair up, with
 * nested pairs closed inner first.
 */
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
		// The size counts only the bytes after the size int. For example, an object begun at
		// position 0 whose single int field ends at 16 gets 16 - 4 - 4 = 8.
		parcel.writeInt(end - sizePosition - 4);
		// Restoring the end position lets writing continue after the field.
		parcel.setDataPosition(end);
	}

	static int beginObject(Parcel parcel) {
		return begin(parcel, ParcelFieldReader.OBJECT_HEADER);
	}

	static void finishObject(Parcel parcel, int sizePosition) {
		finish(parcel, sizePosition);
	}

	static void writeInt(Parcel parcel, int id, int value) {
		// The 4 in the upper half is the short-form size; ids must stay below 0x10000 or they
		// would spill into the size bits.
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

	/** Writes a variable-size field; a null value is left out. */
	private static <T> void writeSized(Parcel parcel, int id, T value, java.util.function.Consumer<T> writer) {
		if (value != null) {
			int at = begin(parcel, id);
			writer.accept(value);
			finish(parcel, at);
		}
	}

	static void writeString(Parcel parcel, int id, String value) {
		writeSized(parcel, id, value, parcel::writeString);
	}

	static void writeStringArray(Parcel parcel, int id, String[] value) {
		writeSized(parcel, id, value, parcel::writeStringArray);
	}

	static void writeByteArray(Parcel parcel, int id, byte[] value) {
		writeSized(parcel, id, value, parcel::writeByteArray);
	}

	static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
		writeSized(parcel, id, value, v -> v.writeToParcel(parcel, flags));
	}

	static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
		writeSized(parcel, id, value, v -> parcel.writeTypedArray(v, flags));
	}
}
