/*
 * Tests the shared TypedParcelCreator and the ParcelFieldReader and ParcelFieldWriter format
 * behind every parcel record and entry class. Round trips write an object, read it back through
 * its creator and compare the re-marshalled bytes, so every field of every nested type has to
 * survive. Other cases check the reader's rules: unknown fields are skipped, a repeated field
 * keeps its later value, absent fields keep defaults, and sizes that overrun the parcel or a field
 * raise ParseException. The last cases map each type number to its class, with numbers outside 0
 * to 26 decoding as FourteenTextRecord.
 */
package app.parcel

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypedParcelCreatorTest {
    /**
     * Rewinding to 0 is needed because createFromParcel reads from the current position, which
     * sits at the end after writing.
     */
    private fun parcelOf(write: (Parcel) -> Unit): Parcel = Parcel.obtain().also { write(it); it.setDataPosition(0) }

    /**
     * marshall gives the raw bytes, so two objects match only when they write identical field
     * sequences.
     */
    private fun bytes(value: Parcelable): ByteArray = Parcel.obtain().run { value.writeToParcel(this, 0); marshall() }

    private fun <T> read(value: Parcelable, creator: Parcelable.Creator<T>): T = creator.createFromParcel(parcelOf { value.writeToParcel(it, 0) })

    /**
     * Only ParseException counts as a pass; any other throw escapes, and a missing throw raises an
     * AssertionError that isn't caught.
     */
    private fun fails(parcel: Parcel, creator: Parcelable.Creator<*>) {
        try {
            creator.createFromParcel(parcel)
            throw AssertionError("expected a parse failure")
        } catch (expected: ParcelFieldReader.ParseException) {
        }
    }

    /**
     * texts(14, "r") gives r1 to r14, so t[13] is r14.
     */
    private fun texts(n: Int, tag: String) = Array(n) { "$tag${it + 1}" }

    /**
     * Each number is base plus its offset, so numeric(20) has sixthNumber 25.
     */
    private fun numeric(base: Int) = NumericFieldsRecord().apply {
        firstNumber = base; secondNumber = base + 1; thirdNumber = base + 2; fourthNumber = base + 3
        fifthNumber = base + 4; sixthNumber = base + 5; flag = true; text = "n$base"
    }

    private fun triple(code: Int) = TypedTextTripleRecord().apply { this.code = code; firstText = "a$code"; secondText = "b$code"; thirdText = "c$code" }

    @Test
    fun aCompositeRecordRoundTripsWithEveryField() {
        val t = texts(14, "r")
        val record = CompositeRecord().apply {
            code = 1; firstText = "first"; secondText = "second"; secondCode = 2; points = arrayOf(Point(3, 4), Point(5, 6))
            typedTextTriple = triple(7)
            typedText = TypedTextRecord().apply { code = 8; text = "typed" }
            textPair = TextPairRecord().apply { first = "tp1"; second = "tp2" }
            typedTextPair = TypedTextPairRecord().apply { first = "ttp1"; second = "ttp2"; code = 9 }
            stringPair = StringPairRecord().apply { first = "sp1"; second = "sp2" }
            doublePair = DoublePairRecord().apply { first = 1.5; second = -2.5 }
            textAndNumericPair = TextAndNumericPairRecord().apply {
                firstText = "x1"; secondText = "x2"; thirdText = "x3"; fourthText = "x4"; fifthText = "x5"
                firstNumeric = numeric(10); secondNumeric = numeric(20)
            }
            nestedLists = NestedListsRecord().apply {
                sevenText = SevenTextRecord().apply { firstText = "s1"; secondText = "s2"; thirdText = "s3"; fourthText = "s4"; fifthText = "s5"; sixthText = "s6"; seventhText = "s7" }
                firstText = "nl1"; secondText = "nl2"; texts = arrayOf("u", "v")
                typedTexts = arrayOf(TypedTextRecord().apply { code = 30; text = "t30" })
                typedTextTriples = arrayOf(triple(31), triple(32))
                typedTextLists = arrayOf(TypedTextListRecord().apply { code = 33; texts = arrayOf("w") })
            }
            fourteenText = FourteenTextRecord().apply {
                firstText = t[0]; secondText = t[1]; thirdText = t[2]; fourthText = t[3]; fifthText = t[4]; sixthText = t[5]; seventhText = t[6]
                eighthText = t[7]; ninthText = t[8]; tenthText = t[9]; eleventhText = t[10]; twelfthText = t[11]; thirteenthText = t[12]; fourteenthText = t[13]
            }
            bytes = byteArrayOf(1, 2, 3); flag = true; doubleValue = 0.25
        }
        val back = read(record, CompositeRecord.CREATOR)
        // Comparing the rewritten bytes checks every field at once; the asserts after it
        // spot-check nested values.
        assertArrayEquals(bytes(record), bytes(back))
        assertEquals(listOf(Point(3, 4), Point(5, 6)), back.points.toList())
        // secondNumeric was numeric(20), so its sixth number is 20 + 5.
        assertEquals(25, back.textAndNumericPair.secondNumeric.sixthNumber)
        // triple(32) set thirdText to c32.
        assertEquals("c32", back.nestedLists.typedTextTriples[1].thirdText)
        assertEquals("r14", back.fourteenText.fourteenthText)
        assertEquals(0.25, back.doubleValue, 0.0)
    }

    @Test
    fun aCompositeEntryRoundTripsWithEveryField() {
        val numeric = NumericFieldsEntry("n", 1, 2, 3, 4, true, 5, 6)
        val entry = CompositeEntry(
            1, "first", "second", byteArrayOf(9, 8), arrayOf(Point(1, 2)), 2,
            TypedTextTripleEntry(3, "a", "b", "c"), TypedTextEntry(4, "typed"), TextPairEntry("tp1", "tp2"),
            TypedTextPairEntry(5, "ttp1", "ttp2"), StringPairEntry("sp1", "sp2"), DoublePairEntry(1.5, 2.5),
            TextAndNumericPairEntry("x1", "x2", "x3", "x4", "x5", numeric, NumericFieldsEntry("m", 7, 8, 9, 10, false, 11, 12)),
            NestedListsEntry(
                SevenTextEntry("s1", "s2", "s3", "s4", "s5", "s6", "s7"), "nl1", "nl2",
                arrayOf(TypedTextEntry(6, "t6")), arrayOf(TypedTextTripleEntry(7, "d", "e", "f")), arrayOf("u"),
                arrayOf(TypedTextListEntry(8, arrayOf("w", "z")))
            ),
            texts(14, "e").let { FourteenTextEntry(it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7], it[8], it[9], it[10], it[11], it[12], it[13]) }
        )
        val back = read(entry, CompositeEntry.CREATOR)
        assertArrayEquals(bytes(entry), bytes(back))
        // The sixth number reads back as 6, the constructor's last argument, and the text as n,
        // its first.
        assertEquals(6, back.textAndNumericPair.firstNumeric.sixthNumber)
        assertEquals("n", back.textAndNumericPair.firstNumeric.text)
        assertEquals("z", back.nestedLists.typedTextLists[0].texts[1])
        assertEquals("e14", back.fourteenText.fourteenthText)
        assertEquals(5, back.typedTextPair.code)
    }

    @Test
    fun unknownFieldsAreSkippedRepeatsKeepTheLaterValueAndAbsentFieldsKeepDefaults() {
        // Field 40 is not one TypedTextRecord knows, and field 2 is written twice, first 1 and
        // then 2.
        val parcel = parcelOf {
            val at = ParcelFieldWriter.beginObject(it)
            ParcelFieldWriter.writeString(it, 40, "unknown")
            ParcelFieldWriter.writeInt(it, 2, 1)
            ParcelFieldWriter.writeInt(it, 2, 2)
            ParcelFieldWriter.finishObject(it, at)
        }
        val record = TypedTextRecord.CREATOR.createFromParcel(parcel)
        // The later write of field 2 wins.
        assertEquals(2, record.code)
        // text was never written, so it keeps its default null.
        assertNull(record.text)
        // The reader consumes the whole object, the unknown field included, so nothing is left
        // unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
    }

    @Test
    fun malformedObjectsFail() {
        // A truncated object: its size runs past the parcel.
        fails(parcelOf { it.writeInt((100 shl 16) or ParcelFieldReader.OBJECT_HEADER); ParcelFieldWriter.writeInt(it, 2, 5) }, TypedTextRecord.CREATOR)
        // An object whose size ends inside its last field.
        fails(parcelOf { it.writeInt((4 shl 16) or ParcelFieldReader.OBJECT_HEADER); ParcelFieldWriter.writeInt(it, 2, 5) }, TypedTextRecord.CREATOR)
        // An int field that claims eight bytes.
        fails(parcelOf { it.writeInt((12 shl 16) or ParcelFieldReader.OBJECT_HEADER); it.writeInt((8 shl 16) or 2); it.writeLong(5) }, TypedTextRecord.CREATOR)
        // In the case above, the size 12 covers the field header's 4 bytes plus the long's 8. Here
        // the first int is not a size shifted over OBJECT_HEADER, and parsing fails as well.
        fails(parcelOf { it.writeInt(0x1234); it.writeInt(0) }, TypedTextRecord.CREATOR)
    }

    @Test
    fun typesOutsideTheRangeDecodeTheFourteenTextRecord() {
        val t = texts(14, "f")
        val record = FourteenTextRecord().apply { firstText = t[0]; eighthText = t[7]; fourteenthText = t[13] }
        // 27 and -1 both lie outside 0 to 26 and decode as FourteenTextRecord.
        for (type in listOf(27, -1)) {
            val back = read(record, TypedParcelCreator(type)) as FourteenTextRecord
            assertEquals(listOf("f1", "f8", "f14"), listOf(back.firstText, back.eighthText, back.fourteenthText))
            // Only three texts were set, so the others read back null.
            assertNull(back.secondText)
        }
    }

    @Test
    fun newArrayMatchesEachTypesClass() {
        val classes = listOf(
            TypedTextTripleRecord::class.java, DoublePairRecord::class.java, SevenTextRecord::class.java, TypedTextRecord::class.java,
            TextPairRecord::class.java, StringPairRecord::class.java, TypedTextPairRecord::class.java, IntFlagRecord::class.java,
            FourIntsAndLongRecord::class.java, TypedTextListRecord::class.java, CompositeRecord::class.java, NumericFieldsRecord::class.java,
            TextAndNumericPairRecord::class.java, TypedTextListEntry::class.java, NestedListsRecord::class.java, CompositeEntry::class.java,
            NumericFieldsEntry::class.java, TextAndNumericPairEntry::class.java, NestedListsEntry::class.java, FourteenTextEntry::class.java,
            TypedTextTripleEntry::class.java, DoublePairEntry::class.java, SevenTextEntry::class.java, TypedTextEntry::class.java,
            TextPairEntry::class.java, StringPairEntry::class.java, TypedTextPairEntry::class.java, FourteenTextRecord::class.java
        )
        // The list index is the type number, so the list order must follow the creator's mapping.
        classes.forEachIndexed { type, cls ->
            val array = TypedParcelCreator(type).newArray(3)
            assertSame(cls, array.javaClass.componentType)
            assertEquals(3, array.size)
            val creator = cls.getField("CREATOR").get(null) as TypedParcelCreator
            // FourteenTextRecord sits at index 27, but its own CREATOR may use any number outside
            // 0 to 26, since all of them decode to it.
            assertTrue(cls.name, creator.type == type || (type == 27 && creator.type !in 0..26))
        }
    }
}
