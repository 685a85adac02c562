/*
 * Rebuilds one of twenty-eight value types from a Parcel, chosen by the int given to the
 * constructor, and supplies matching typed arrays through newArray. For every type,
 * createFromParcel gets an end offset from ParcelFieldReader.validateObjectHeader. It then reads
 * an int header per field, branches on the header's low 16 bits, and passes the whole header to a
 * ParcelFieldReader reader. Finally it calls ParcelFieldReader.ensureAtEnd with the same offset.
 * Types 0 to 12, 14 and every value outside 0 to 26 build the mutable record classes, whose field
 * ids start at 2; types 13 and 15 to 26 build the entry classes, whose field ids start at 1.
 * Nested fields are read through other classes' CREATOR objects, so one call can descend through
 * several objects.
 */
package app.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates one of several parcelable types from its tagged-field parcel form; {@link #type} selects which one.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
	
	/**
	 * Any int is accepted and never checked. Values 0 to 26 pick the numbered branches of both
	 * methods, and every other value, negatives included, falls to their default branches, which
	 * build FourteenTextRecord. Because the field is final, one creator instance always produces
	 * the same class.
	 */
	public final int type;

	/**
	 * Stores the selector only; no parcel is read here, so an out-of-range value goes unnoticed
	 * until createFromParcel or newArray runs.
	 */
	public TypedParcelCreator(int type) {
        this.type = type;
    }

	// Each field starts with a header whose low 16 bits are the field id; unknown ids are skipped.
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Each branch keeps the same shape: get an end bound, loop over tagged fields until the
		// position reaches it, check the end, then build the object. The branch must agree with
		// the numbered case in newArray that builds arrays of the same class.
		switch (type) {
			// Record family: ids start at 2, so a field with id 1 is not matched here and goes to
			// the default skip. In every branch a repeated id overwrites the earlier value (last
			// one wins), and an absent id leaves the local at its initial value.
			case 0: {
				// The returned value is an absolute parcel position, not a length, because the
				// loop compares it directly with dataPosition(); it is later passed unchanged to
				// ensureAtEnd.
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				// These initial values are what the result holds for any field the parcel omits:
				// null for strings, 0 for code.
				String thirdText = null;
				String firstText = null;
				String secondText = null;
				int code = 0;
				// Parcel.readInt() always consumes the 4-byte header, so each pass moves the
				// position forward even before the field reader runs; a parcel whose fields stop
				// exactly at end leaves the loop with no extra read.
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					// The char cast keeps only the low 16 bits as an unsigned value. For example,
					// header 0x00080003 becomes 3 and selects firstText, while header -1 becomes
					// 65535, matches nothing, and is skipped. The upper 16 bits never affect the
					// choice; the reader receives the full header to interpret them.
					switch (((char) header)) {
						case 2:
							code = ParcelFieldReader.readInt(parcel, header);
							break;
						case 3:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 5:
							thirdText = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							// Unmatched ids, including id 0 and ids meant for a newer layout,
							// still have to be consumed here so that the next readInt lands on the
							// following header.
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				// Runs after the loop has left with dataPosition() at or past end, so any check of
				// the final position happens only once, after all fields are read.
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// The record is created with its no-argument constructor and filled field by
				// field, so the order of these assignments does not matter.
				TypedTextTripleRecord result = new TypedTextTripleRecord();
				result.code = code;
				result.firstText = firstText;
				result.secondText = secondText;
				result.thirdText = thirdText;
				return result;
			}
			// Two doubles at ids 2 and 3; a missing id leaves 0.0, which cannot be told apart from
			// a value that really was 0.0.
			case 1: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				double first = 0.0;
				double second = 0.0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							first = ParcelFieldReader.readDouble(parcel, header);
							break;
						case 3:
							second = ParcelFieldReader.readDouble(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				DoublePairRecord result = new DoublePairRecord();
				result.first = first;
				result.second = second;
				return result;
			}
			// Seven strings at ids 2 to 8 map in order to firstText through seventhText. Case 22
			// reads the same seven strings at ids 1 to 7 into the entry form.
			case 2: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String firstText = null;
				String secondText = null;
				String thirdText = null;
				String fourthText = null;
				String fifthText = null;
				String sixthText = null;
				String seventhText = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							thirdText = ParcelFieldReader.createString(parcel, header);
							break;
						case 5:
							fourthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 6:
							fifthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 7:
							sixthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 8:
							seventhText = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				SevenTextRecord result = new SevenTextRecord();
				result.firstText = firstText;
				result.secondText = secondText;
				result.thirdText = thirdText;
				result.fourthText = fourthText;
				result.fifthText = fifthText;
				result.sixthText = sixthText;
				result.seventhText = seventhText;
				return result;
			}
			// Int at id 2 and string at id 3; case 23 reads the same pair at ids 1 and 2 and
			// passes them to a constructor.
			case 3: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String text = null;
				int code = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							code = ParcelFieldReader.readInt(parcel, header);
							break;
						case 3:
							text = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				TypedTextRecord result = new TypedTextRecord();
				result.code = code;
				result.text = text;
				return result;
			}
			// Same layout as case 5, two strings at ids 2 and 3, but it builds TextPairRecord.
			// Editing one branch does not change the other.
			case 4: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String first = null;
				String second = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							first = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							second = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				TextPairRecord result = new TextPairRecord();
				result.first = first;
				result.second = second;
				return result;
			}
			// Same wire layout as case 4 but builds StringPairRecord; the class is picked by type
			// alone, never by content.
			case 5: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String first = null;
				String second = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							first = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							second = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				StringPairRecord result = new StringPairRecord();
				result.first = first;
				result.second = second;
				return result;
			}
			// Here the int comes last, at id 4, after the two strings at ids 2 and 3, unlike cases
			// 0 and 3 where the int is id 2.
			case 6: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String first = null;
				int code = 0;
				String second = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							first = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							second = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							code = ParcelFieldReader.readInt(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				TypedTextPairRecord result = new TypedTextPairRecord();
				result.first = first;
				result.second = second;
				result.code = code;
				return result;
			}
			// The boolean comes from readBoolean at id 3 and stays false when that field is
			// absent.
			case 7: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int value = 0;
				boolean flag = false;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							value = ParcelFieldReader.readInt(parcel, header);
							break;
						case 3:
							flag = ParcelFieldReader.readBoolean(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				IntFlagRecord result = new IntFlagRecord();
				result.value = value;
				result.flag = flag;
				return result;
			}
			// The long sits at id 5 between the ints, and the fourth int is id 6, so id order and
			// constructor order differ. For example, ids 2=10, 3=20, 4=30, 5=99L and 6=40 give the
			// constructor (10, 20, 30, 40, 99L).
			case 8: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int first = 0;
				int second = 0;
				int third = 0;
				int fourth = 0;
				long longValue = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							first = ParcelFieldReader.readInt(parcel, header);
							break;
						case 3:
							second = ParcelFieldReader.readInt(parcel, header);
							break;
						case 4:
							third = ParcelFieldReader.readInt(parcel, header);
							break;
						case 5:
							longValue = ParcelFieldReader.readLong(parcel, header);
							break;
						case 6:
							fourth = ParcelFieldReader.readInt(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// The only record built through a constructor rather than by assigning fields; its
				// argument order is first, second, third, fourth, longValue.
				FourIntsAndLongRecord result = new FourIntsAndLongRecord(first, second, third, fourth, longValue);
				return result;
			}
			// Int at id 2 and string array at id 3. Case 13 reads the same pair at ids 1 and 2 and
			// returns TypedTextListEntry.
			case 9: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int code = 0;
				String[] texts = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							code = ParcelFieldReader.readInt(parcel, header);
							break;
						case 3:
							texts = ParcelFieldReader.createStringArray(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				TypedTextListRecord result = new TypedTextListRecord();
				result.code = code;
				result.texts = texts;
				return result;
			}
			// The largest record: eighteen field ids, 2 to 18, mixing scalars, arrays and nine
			// nested records. Each nested record is read through that class's own CREATOR, so its
			// bytes are parsed by that creator rather than by this loop.
			case 10: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				double doubleValue = 0.0;
				int code = 0;
				boolean flag = false;
				String firstText = null;
				String secondText = null;
				Point[] points = null;
				TypedTextTripleRecord typedTextTriple = null;
				TypedTextRecord typedText = null;
				TextPairRecord textPair = null;
				TypedTextPairRecord typedTextPair = null;
				byte[] bytes = null;
				DoublePairRecord doublePair = null;
				StringPairRecord stringPair = null;
				TextAndNumericPairRecord textAndNumericPair = null;
				NestedListsRecord nestedLists = null;
				FourteenTextRecord fourteenText = null;
				// secondCode is filled from id 5, while code comes from id 2; the two ints are not
				// adjacent in id order.
				int secondCode = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							code = ParcelFieldReader.readInt(parcel, header);
							break;
						case 3:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 5:
							secondCode = ParcelFieldReader.readInt(parcel, header);
							break;
						case 6:
							// The cast needs the returned array's runtime type to be Point[]; a
							// plain Object[] from the reader would throw ClassCastException here.
							points = ((Point[]) ParcelFieldReader.createTypedArray(parcel, header, Point.CREATOR));
							break;
						case 7:
							// Ids 7 to 15 each hold one nested record. The declared locals are not
							// in id order (doublePair is id 12 and stringPair id 11), so match on
							// the case label, not on declaration position.
							typedTextTriple = ((TypedTextTripleRecord) ParcelFieldReader.createParcelable(parcel, header, TypedTextTripleRecord.CREATOR));
							break;
						case 8:
							typedText = ((TypedTextRecord) ParcelFieldReader.createParcelable(parcel, header, TypedTextRecord.CREATOR));
							break;
						case 9:
							textPair = ((TextPairRecord) ParcelFieldReader.createParcelable(parcel, header, TextPairRecord.CREATOR));
							break;
						case 10:
							typedTextPair = ((TypedTextPairRecord) ParcelFieldReader.createParcelable(parcel, header, TypedTextPairRecord.CREATOR));
							break;
						case 11:
							stringPair = ((StringPairRecord) ParcelFieldReader.createParcelable(parcel, header, StringPairRecord.CREATOR));
							break;
						case 12:
							doublePair = ((DoublePairRecord) ParcelFieldReader.createParcelable(parcel, header, DoublePairRecord.CREATOR));
							break;
						case 13:
							textAndNumericPair = ((TextAndNumericPairRecord) ParcelFieldReader.createParcelable(parcel, header, TextAndNumericPairRecord.CREATOR));
							break;
						case 14:
							nestedLists = ((NestedListsRecord) ParcelFieldReader.createParcelable(parcel, header, NestedListsRecord.CREATOR));
							break;
						case 15:
							fourteenText = ((FourteenTextRecord) ParcelFieldReader.createParcelable(parcel, header, FourteenTextRecord.CREATOR));
							break;
						case 16:
							// Ids 16 to 18 (bytes, flag, doubleValue) come after the nested
							// records; case 15 has no flag or double fields at all.
							bytes = ParcelFieldReader.createByteArray(parcel, header);
							break;
						case 17:
							flag = ParcelFieldReader.readBoolean(parcel, header);
							break;
						case 18:
							doubleValue = ParcelFieldReader.readDouble(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// Every local is copied into the new record whether or not its id appeared, so
				// absent nested records stay null rather than empty.
				CompositeRecord result = new CompositeRecord();
				result.code = code;
				result.firstText = firstText;
				result.bytes = bytes;
				result.secondText = secondText;
				result.secondCode = secondCode;
				result.points = points;
				result.flag = flag;
				result.doubleValue = doubleValue;
				result.typedTextTriple = typedTextTriple;
				result.typedText = typedText;
				result.textPair = textPair;
				result.typedTextPair = typedTextPair;
				result.stringPair = stringPair;
				result.doublePair = doublePair;
				result.textAndNumericPair = textAndNumericPair;
				result.nestedLists = nestedLists;
				result.fourteenText = fourteenText;
				return result;
			}
			// Six ints at ids 2 to 7, then the flag at id 8 and the text at id 9. The locals are
			// declared in reverse, but each case label pairs one id with one number.
			case 11: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String text = null;
				boolean flag = false;
				int sixthNumber = 0;
				int fifthNumber = 0;
				int fourthNumber = 0;
				int thirdNumber = 0;
				int secondNumber = 0;
				int firstNumber = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							firstNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 3:
							secondNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 4:
							thirdNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 5:
							fourthNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 6:
							fifthNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 7:
							sixthNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 8:
							flag = ParcelFieldReader.readBoolean(parcel, header);
							break;
						case 9:
							text = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// firstNumber takes id 2 and sixthNumber id 7; the assignments copy each local
				// unchanged.
				NumericFieldsRecord result = new NumericFieldsRecord();
				result.firstNumber = firstNumber;
				result.secondNumber = secondNumber;
				result.thirdNumber = thirdNumber;
				result.fourthNumber = fourthNumber;
				result.fifthNumber = fifthNumber;
				result.sixthNumber = sixthNumber;
				result.flag = flag;
				result.text = text;
				return result;
			}
			// Five strings at ids 2 to 6, then two nested NumericFieldsRecord values at ids 7 and
			// 8, both parsed by the same CREATOR.
			case 12: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String firstText = null;
				String secondText = null;
				String thirdText = null;
				String fourthText = null;
				String fifthText = null;
				NumericFieldsRecord firstNumeric = null;
				NumericFieldsRecord secondNumeric = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							thirdText = ParcelFieldReader.createString(parcel, header);
							break;
						case 5:
							fourthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 6:
							fifthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 7:
							// Both ids use the same creator, so only the id decides whether a
							// nested value becomes firstNumeric or secondNumeric.
							firstNumeric = ((NumericFieldsRecord) ParcelFieldReader.createParcelable(parcel, header, NumericFieldsRecord.CREATOR));
							break;
						case 8:
							secondNumeric = ((NumericFieldsRecord) ParcelFieldReader.createParcelable(parcel, header, NumericFieldsRecord.CREATOR));
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				TextAndNumericPairRecord result = new TextAndNumericPairRecord();
				result.firstText = firstText;
				result.secondText = secondText;
				result.thirdText = thirdText;
				result.fourthText = fourthText;
				result.fifthText = fifthText;
				result.firstNumeric = firstNumeric;
				result.secondNumeric = secondNumeric;
				return result;
			}
			// First branch of the entry family. Ids start at 1 here, so a parcel written for the
			// record form (case 9, ids 2 and 3) would put its string array where this branch reads
			// the int.
			case 13: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int code = 0;
				String[] texts = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						// Id 1 is matched here, unlike in every record branch, where it falls to
						// the default skip.
						case 1:
							code = ParcelFieldReader.readInt(parcel, header);
							break;
						case 2:
							texts = ParcelFieldReader.createStringArray(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// Built directly through its constructor with (code, texts), so a missing id is
				// passed on as 0 or null.
				return new TypedTextListEntry(code, texts);
			}
			// Id 2 holds one nested SevenTextRecord, ids 3 and 4 two strings, ids 5, 6 and 8
			// arrays of nested records, and id 7 a plain string array. Case 18 is the entry form
			// with every id lowered by one.
			case 14: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				SevenTextRecord sevenText = null;
				String firstText = null;
				String secondText = null;
				TypedTextRecord[] typedTexts = null;
				TypedTextTripleRecord[] typedTextTriples = null;
				String[] texts = null;
				TypedTextListRecord[] typedTextLists = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 2:
							sevenText = ((SevenTextRecord) ParcelFieldReader.createParcelable(parcel, header, SevenTextRecord.CREATOR));
							break;
						case 3:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 5:
							// Each typed array is cast to the exact record array class, so the
							// creator passed in has to yield arrays of that class; this is why
							// newArray returns typed arrays rather than Object[].
							typedTexts = ((TypedTextRecord[]) ParcelFieldReader.createTypedArray(parcel, header, TypedTextRecord.CREATOR));
							break;
						case 6:
							typedTextTriples = ((TypedTextTripleRecord[]) ParcelFieldReader.createTypedArray(parcel, header, TypedTextTripleRecord.CREATOR));
							break;
						case 7:
							texts = ParcelFieldReader.createStringArray(parcel, header);
							break;
						case 8:
							typedTextLists = ((TypedTextListRecord[]) ParcelFieldReader.createTypedArray(parcel, header, TypedTextListRecord.CREATOR));
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				NestedListsRecord result = new NestedListsRecord();
				result.sevenText = sevenText;
				result.firstText = firstText;
				result.secondText = secondText;
				result.typedTexts = typedTexts;
				result.typedTextTriples = typedTextTriples;
				result.texts = texts;
				result.typedTextLists = typedTextLists;
				return result;
			}
			// Entry counterpart of case 10: ids 1 to 15 with nested entry types instead of
			// records, and no flag or double fields. The constructor call at the end takes fifteen
			// arguments in a fixed order.
			case 15: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String firstText = null;
				String secondText = null;
				byte[] bytes = null;
				Point[] points = null;
				TypedTextTripleEntry typedTextTriple = null;
				TypedTextEntry typedText = null;
				TextPairEntry textPair = null;
				TypedTextPairEntry typedTextPair = null;
				StringPairEntry stringPair = null;
				DoublePairEntry doublePair = null;
				TextAndNumericPairEntry textAndNumericPair = null;
				NestedListsEntry nestedLists = null;
				FourteenTextEntry fourteenText = null;
				int code = 0;
				int secondCode = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						// Ids 1 to 6 here are code, firstText, secondText, bytes, points,
						// secondCode. That order differs from case 10, where bytes is id 16 and
						// secondCode id 5.
						case 1:
							code = ParcelFieldReader.readInt(parcel, header);
							break;
						case 2:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							bytes = ParcelFieldReader.createByteArray(parcel, header);
							break;
						case 5:
							points = ((Point[]) ParcelFieldReader.createTypedArray(parcel, header, Point.CREATOR));
							break;
						case 6:
							secondCode = ParcelFieldReader.readInt(parcel, header);
							break;
						case 7:
							typedTextTriple = ((TypedTextTripleEntry) ParcelFieldReader.createParcelable(parcel, header, TypedTextTripleEntry.CREATOR));
							break;
						case 8:
							typedText = ((TypedTextEntry) ParcelFieldReader.createParcelable(parcel, header, TypedTextEntry.CREATOR));
							break;
						case 9:
							textPair = ((TextPairEntry) ParcelFieldReader.createParcelable(parcel, header, TextPairEntry.CREATOR));
							break;
						case 10:
							typedTextPair = ((TypedTextPairEntry) ParcelFieldReader.createParcelable(parcel, header, TypedTextPairEntry.CREATOR));
							break;
						case 11:
							stringPair = ((StringPairEntry) ParcelFieldReader.createParcelable(parcel, header, StringPairEntry.CREATOR));
							break;
						case 12:
							doublePair = ((DoublePairEntry) ParcelFieldReader.createParcelable(parcel, header, DoublePairEntry.CREATOR));
							break;
						case 13:
							textAndNumericPair = ((TextAndNumericPairEntry) ParcelFieldReader.createParcelable(parcel, header, TextAndNumericPairEntry.CREATOR));
							break;
						case 14:
							nestedLists = ((NestedListsEntry) ParcelFieldReader.createParcelable(parcel, header, NestedListsEntry.CREATOR));
							break;
						case 15:
							fourteenText = ((FourteenTextEntry) ParcelFieldReader.createParcelable(parcel, header, FourteenTextEntry.CREATOR));
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// Argument order follows the ids 1 to 15 exactly: code, the two texts, bytes,
				// points, secondCode, then the nine nested entries from id 7 to id 15.
				return new CompositeEntry(code, firstText, secondText, bytes, points, secondCode, typedTextTriple, typedText, textPair, typedTextPair, stringPair, doublePair, textAndNumericPair, nestedLists, fourteenText);
			}
			// Ints at ids 1 to 6, flag at id 7 and text at id 8, which is the case 11 layout with
			// every id lowered by one.
			case 16: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String text = null;
				int firstNumber = 0;
				int secondNumber = 0;
				int thirdNumber = 0;
				int fourthNumber = 0;
				int fifthNumber = 0;
				int sixthNumber = 0;
				boolean flag = false;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							firstNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 2:
							secondNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 3:
							thirdNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 4:
							fourthNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 5:
							fifthNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 6:
							sixthNumber = ParcelFieldReader.readInt(parcel, header);
							break;
						case 7:
							flag = ParcelFieldReader.readBoolean(parcel, header);
							break;
						case 8:
							text = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// The constructor order is not the id order: text comes first and the flag sits
				// between the fourth and fifth numbers. Swapping these arguments would still
				// compile, because the numbers are all ints, yet it would store the wrong values.
				return new NumericFieldsEntry(text, firstNumber, secondNumber, thirdNumber, fourthNumber, flag, fifthNumber, sixthNumber);
			}
			// Five strings at ids 1 to 5 and two nested NumericFieldsEntry values at ids 6 and 7;
			// the case 12 layout lowered by one.
			case 17: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String firstText = null;
				String secondText = null;
				String thirdText = null;
				String fourthText = null;
				String fifthText = null;
				NumericFieldsEntry firstNumeric = null;
				NumericFieldsEntry secondNumeric = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 2:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							thirdText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							fourthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 5:
							fifthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 6:
							firstNumeric = ((NumericFieldsEntry) ParcelFieldReader.createParcelable(parcel, header, NumericFieldsEntry.CREATOR));
							break;
						case 7:
							secondNumeric = ((NumericFieldsEntry) ParcelFieldReader.createParcelable(parcel, header, NumericFieldsEntry.CREATOR));
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				return new TextAndNumericPairEntry(firstText, secondText, thirdText, fourthText, fifthText, firstNumeric, secondNumeric);
			}
			// The nested SevenTextEntry is id 1 and is declared last among the locals; the
			// constructor still takes it first.
			case 18: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String firstText = null;
				String secondText = null;
				TypedTextEntry[] typedTexts = null;
				TypedTextTripleEntry[] typedTextTriples = null;
				String[] texts = null;
				TypedTextListEntry[] typedTextLists = null;
				SevenTextEntry sevenText = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							// Parsed by SevenTextEntry.CREATOR, so the nested object's bytes are
							// consumed by that creator before the loop reads the next header.
							sevenText = ((SevenTextEntry) ParcelFieldReader.createParcelable(parcel, header, SevenTextEntry.CREATOR));
							break;
						case 2:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							typedTexts = ((TypedTextEntry[]) ParcelFieldReader.createTypedArray(parcel, header, TypedTextEntry.CREATOR));
							break;
						case 5:
							typedTextTriples = ((TypedTextTripleEntry[]) ParcelFieldReader.createTypedArray(parcel, header, TypedTextTripleEntry.CREATOR));
							break;
						case 6:
							texts = ParcelFieldReader.createStringArray(parcel, header);
							break;
						case 7:
							typedTextLists = ((TypedTextListEntry[]) ParcelFieldReader.createTypedArray(parcel, header, TypedTextListEntry.CREATOR));
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				return new NestedListsEntry(sevenText, firstText, secondText, typedTexts, typedTextTriples, texts, typedTextLists);
			}
			// Fourteen strings at ids 1 to 14. The default branch reads the same count at ids 2 to
			// 15 into FourteenTextRecord.
			case 19: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String firstText = null;
				String secondText = null;
				String thirdText = null;
				String fourthText = null;
				String fifthText = null;
				String sixthText = null;
				String seventhText = null;
				String eighthText = null;
				String ninthText = null;
				String tenthText = null;
				String eleventhText = null;
				String twelfthText = null;
				String thirteenthText = null;
				String fourteenthText = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 2:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							thirdText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							fourthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 5:
							fifthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 6:
							sixthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 7:
							seventhText = ParcelFieldReader.createString(parcel, header);
							break;
						case 8:
							eighthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 9:
							ninthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 10:
							tenthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 11:
							eleventhText = ParcelFieldReader.createString(parcel, header);
							break;
						case 12:
							twelfthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 13:
							thirteenthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 14:
							fourteenthText = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// Arguments follow id order 1 to 14, so firstText through fourteenthText keep
				// their positions.
				return new FourteenTextEntry(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText, fourteenthText);
			}
			// Int at id 1 and three strings at ids 2 to 4, which is case 0 lowered by one; the
			// constructor takes the int first.
			case 20: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String firstText = null;
				String secondText = null;
				String thirdText = null;
				int code = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							code = ParcelFieldReader.readInt(parcel, header);
							break;
						case 2:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							thirdText = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// Built in one call, with unread fields passed as 0 or null.
				return new TypedTextTripleEntry(code, firstText, secondText, thirdText);
			}
			// Two doubles at ids 1 and 2; like case 1, an absent value stays 0.0.
			case 21: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				double first = 0.0;
				double second = 0.0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							first = ParcelFieldReader.readDouble(parcel, header);
							break;
						case 2:
							second = ParcelFieldReader.readDouble(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				return new DoublePairEntry(first, second);
			}
			// Seven strings at ids 1 to 7, passed to the constructor in the same order.
			case 22: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String firstText = null;
				String secondText = null;
				String thirdText = null;
				String fourthText = null;
				String fifthText = null;
				String sixthText = null;
				String seventhText = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 2:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							thirdText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							fourthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 5:
							fifthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 6:
							sixthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 7:
							seventhText = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				return new SevenTextEntry(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText);
			}
			// Code at id 1 and text at id 2; the text local is declared first, but the constructor
			// takes code first.
			case 23: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String text = null;
				int code = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							code = ParcelFieldReader.readInt(parcel, header);
							break;
						case 2:
							text = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				return new TypedTextEntry(code, text);
			}
			// Same layout as case 25; only the constructed class differs.
			case 24: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String first = null;
				String second = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							first = ParcelFieldReader.createString(parcel, header);
							break;
						case 2:
							second = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				return new TextPairEntry(first, second);
			}
			// Two strings at ids 1 and 2 into StringPairEntry, so its layout matches case 24 even
			// though the result class differs.
			case 25: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String first = null;
				String second = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							first = ParcelFieldReader.createString(parcel, header);
							break;
						case 2:
							second = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				return new StringPairEntry(first, second);
			}
			// Strings at ids 1 and 2 and the int at id 3, yet the constructor takes the int first:
			// (code, first, second).
			case 26: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String first = null;
				int code = 0;
				String second = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						case 1:
							first = ParcelFieldReader.createString(parcel, header);
							break;
						case 2:
							second = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							code = ParcelFieldReader.readInt(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// Case 6 reads the same three fields at ids 2 to 4; here they are lowered by one.
				return new TypedTextPairEntry(code, first, second);
			}
			// Reached for type 27 and above and for every negative type, so a wrong type value
			// quietly reads the parcel as fourteen strings instead of failing.
			default: {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String firstText = null;
				String secondText = null;
				String thirdText = null;
				String fourthText = null;
				String fifthText = null;
				String sixthText = null;
				String seventhText = null;
				String eighthText = null;
				String ninthText = null;
				String tenthText = null;
				String eleventhText = null;
				String twelfthText = null;
				String thirteenthText = null;
				String fourteenthText = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch (((char) header)) {
						// Ids run from 2 to 15 here, one higher than case 19, so firstText is id 2
						// and fourteenthText id 15.
						case 2:
							firstText = ParcelFieldReader.createString(parcel, header);
							break;
						case 3:
							secondText = ParcelFieldReader.createString(parcel, header);
							break;
						case 4:
							thirdText = ParcelFieldReader.createString(parcel, header);
							break;
						case 5:
							fourthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 6:
							fifthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 7:
							sixthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 8:
							seventhText = ParcelFieldReader.createString(parcel, header);
							break;
						case 9:
							eighthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 10:
							ninthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 11:
							tenthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 12:
							eleventhText = ParcelFieldReader.createString(parcel, header);
							break;
						case 13:
							twelfthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 14:
							thirteenthText = ParcelFieldReader.createString(parcel, header);
							break;
						case 15:
							fourteenthText = ParcelFieldReader.createString(parcel, header);
							break;
						default:
							ParcelFieldReader.skipUnknownField(parcel, header);
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				// Filled by assignment like the other records; any string whose id was missing
				// stays null.
				FourteenTextRecord result = new FourteenTextRecord();
				result.firstText = firstText;
				result.secondText = secondText;
				result.thirdText = thirdText;
				result.fourthText = fourthText;
				result.fifthText = fifthText;
				result.sixthText = sixthText;
				result.seventhText = seventhText;
				result.eighthText = eighthText;
				result.ninthText = ninthText;
				result.tenthText = tenthText;
				result.eleventhText = eleventhText;
				result.twelfthText = twelfthText;
				result.thirteenthText = thirteenthText;
				result.fourteenthText = fourteenthText;
				return result;
			}
		}
	}

	/**
	 * Each returned array's component type is the exact class that createFromParcel builds for the
	 * same type. Storing those results in it therefore never throws ArrayStoreException, and casts
	 * of the array to that class's array type succeed.
	 */
	@Override
	public final Object[] newArray(int size) {
		// The case list has to match createFromParcel one for one. For example, type 8 gives
		// FourIntsAndLongRecord in both methods, and type 13 gives TypedTextListEntry, not the
		// record form.
		switch (type) {
			case 0:
				return new TypedTextTripleRecord[size];
			case 1:
				return new DoublePairRecord[size];
			case 2:
				return new SevenTextRecord[size];
			case 3:
				return new TypedTextRecord[size];
			case 4:
				return new TextPairRecord[size];
			case 5:
				return new StringPairRecord[size];
			case 6:
				return new TypedTextPairRecord[size];
			case 7:
				return new IntFlagRecord[size];
			case 8:
				return new FourIntsAndLongRecord[size];
			case 9:
				return new TypedTextListRecord[size];
			case 10:
				return new CompositeRecord[size];
			case 11:
				return new NumericFieldsRecord[size];
			case 12:
				return new TextAndNumericPairRecord[size];
			case 13:
				return new TypedTextListEntry[size];
			case 14:
				return new NestedListsRecord[size];
			case 15:
				return new CompositeEntry[size];
			case 16:
				return new NumericFieldsEntry[size];
			case 17:
				return new TextAndNumericPairEntry[size];
			case 18:
				return new NestedListsEntry[size];
			case 19:
				return new FourteenTextEntry[size];
			case 20:
				return new TypedTextTripleEntry[size];
			case 21:
				return new DoublePairEntry[size];
			case 22:
				return new SevenTextEntry[size];
			case 23:
				return new TypedTextEntry[size];
			case 24:
				return new TextPairEntry[size];
			case 25:
				return new StringPairEntry[size];
			case 26:
				return new TypedTextPairEntry[size];
			// Matches the default branch of createFromParcel, so an out-of-range type still yields
			// FourteenTextRecord arrays.
			default:
				return new FourteenTextRecord[size];
		}
	}
}
