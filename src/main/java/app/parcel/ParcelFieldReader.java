/*
 * Decodes the tagged-field layout that ParcelFieldWriter produces. validateObjectHeader yields the
 * object's end position, and ensureAtEnd later compares the final position against it. Each field
 * reader takes a header int that the caller has already read and resolves the size from it,
 * reading one extra int for the long form. The header must therefore be handed over exactly once,
 * before any of the field's payload is read.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the tagged-field parcel form. Every field begins with a header int whose low 16 bits are
 * the field id and whose upper 16 bits are the field's byte size; upper bits of 0xFFFF mean that
 * the size follows as the next int. An object begins with such a header under id
 * {@link #OBJECT_HEADER}, and its size gives the position just past its fields.
 */
public final class ParcelFieldReader {

	public static final int OBJECT_HEADER = 0x4F45;

	/** Thrown when the parcel does not hold a well-formed object. */
	public static final class ParseException extends RuntimeException {
		public ParseException(String message, Parcel parcel) {
			super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
		}
	}

	private ParcelFieldReader() {
	}

	private static int readSize(Parcel parcel, int header) {
		// In the short form the size is the upper 16 bits, so header 0x00040002 gives size 4 for
		// id 2. When the upper bits are all ones, the real size is read from the next int.
		return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
	}

	/** Reads an object header and returns the position just past the object's fields. */
	public static int validateObjectHeader(Parcel parcel) {
		int header = parcel.readInt();
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		// The char cast keeps only the low 16 bits, which hold the id. The size has already been
		// read, so the reported position lies after it.
		if ((char) header != OBJECT_HEADER) {
			throw new ParseException("Expected object header, got 0x" + Integer.toHexString(header), parcel);
		}
		int end = start + size;
		// A negative long-form size, or one reaching past dataSize, is rejected before any field
		// is read.
		if (size < 0 || end > parcel.dataSize()) {
			throw new ParseException("Object size " + size + " runs past the parcel", parcel);
		}
		return end;
	}

	public static void ensureAtEnd(Parcel parcel, int end) {
		if (parcel.dataPosition() != end) {
			throw new ParseException("Object fields ended off its end " + end, parcel);
		}
	}

	public static void skipUnknownField(Parcel parcel, int header) {
		int size = readSize(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	private static void checkSize(Parcel parcel, int header, int expected) {
		int size = readSize(parcel, header);
		if (size != expected) {
			throw new ParseException("Field 0x" + Integer.toHexString((char) header) + " has size " + size + ", expected " + expected, parcel);
		}
	}

	public static int readInt(Parcel parcel, int header) {
		checkSize(parcel, header, 4);
		return parcel.readInt();
	}

	public static long readLong(Parcel parcel, int header) {
		checkSize(parcel, header, 8);
		return parcel.readLong();
	}

	public static double readDouble(Parcel parcel, int header) {
		checkSize(parcel, header, 8);
		return parcel.readDouble();
	}

	public static boolean readBoolean(Parcel parcel, int header) {
		checkSize(parcel, header, 4);
		// Any nonzero int reads as true, though the writer only ever writes 1 or 0.
		return parcel.readInt() != 0;
	}

	/** Reads a variable-size field; a size of 0 means null. The position ends past the field. */
	private static <T> T readSized(Parcel parcel, int header, java.util.function.Supplier<T> reader) {
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		// A zero size yields null and leaves the position just after the header, since there is
		// nothing to skip.
		if (size == 0) {
			return null;
		}
		T value = reader.get();
		// Moving to the declared end means padding or unread bytes inside the field never shift
		// the next header.
		parcel.setDataPosition(start + size);
		return value;
	}

	public static String createString(Parcel parcel, int header) {
		return readSized(parcel, header, parcel::readString);
	}

	public static String[] createStringArray(Parcel parcel, int header) {
		return readSized(parcel, header, parcel::createStringArray);
	}

	public static byte[] createByteArray(Parcel parcel, int header) {
		return readSized(parcel, header, parcel::createByteArray);
	}

	public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		return readSized(parcel, header, () -> creator.createFromParcel(parcel));
	}

	public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		return readSized(parcel, header, () -> parcel.createTypedArray(creator));
	}
}
