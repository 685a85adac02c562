/*
 * Tests PlatformFontFallback against the system DejaVu font files in native graphics mode, so real
 * Font and FontFamily objects are built. It covers building a typeface from FontInfo arrays and
 * from font resources, where entries that fail to load are skipped and the result is null when
 * none loads. It also covers picking a family's best font by style distance, and the entry points
 * that always throw.
 */
package app.font.fallback

import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.net.Uri
import app.font.FontFamilyEntry
import app.font.FontFileEntry
import app.font.FontInfo
import com.example.emiadmin.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlatformFontFallbackTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fallback = PlatformFontFallback()
    private val dejavu = "/usr/share/fonts/truetype/dejavu"

    private fun info(file: String, weight: Int) = FontInfo(Uri.fromFile(File(dejavu, file)), 0, weight, false)

    private fun font(file: String, weight: Int, slant: Int = 0) = Font.Builder(File(dejavu, file)).setWeight(weight).setSlant(slant).build()

    @Test
    fun fontInfosByUriGiveTheStyleOfTheClosestFont() {
        val infos = arrayOf(info("DejaVuSans.ttf", 400), info("missing.ttf", 500), info("DejaVuSans-Bold.ttf", 700))
        // Style 1 gets the 700 entry and style 0 the 400 entry; the unreadable 500 file is skipped
        // either way.
        assertEquals(700, fallback.createFromFontInfos(context, infos, 1).weight)
        assertEquals(400, fallback.createFromFontInfos(context, infos, 0).weight)
        assertNull(fallback.createFromFontInfos(context, arrayOf(info("missing.ttf", 400)), 0))
    }

    @Test
    fun fontResourcesGiveATypeface() {
        // android.R.string.ok is no font file: that entry is skipped.
        val entry = FontFamilyEntry(arrayOf(FontFileEntry(700, false, null, 0, android.R.string.ok), FontFileEntry(400, false, "", 0, R.font.dejavu_sans)))
        // The only entry that loads is the 400 one, so even style 1 gets weight 400.
        assertEquals(400, fallback.createFromFontFamilyEntry(context, entry, context.resources, 1)!!.weight)
        assertNull(fallback.createFromFontFamilyEntry(context, FontFamilyEntry(arrayOf(FontFileEntry(400, false, null, 0, android.R.string.ok))), context.resources, 0))
        assertNotNull(fallback.createFromResourceFont(context, context.resources, R.font.dejavu_sans, null, 3))
    }

    @Test
    fun theClosestStyleWinsAndAnEarlierFontWinsATie() {
        val light = font("DejaVuSans-ExtraLight.ttf", 300)
        val book = font("DejaVuSans.ttf", 500)
        val boldItalic = font("DejaVuSans-BoldOblique.ttf", 700, 1)
        val family = FontFamily.Builder(light).addFont(book).addFont(boldItalic).build()
        // 400 upright is 1 from both 300 and 500: the earlier font wins.
        assertEquals(light, PlatformFontFallback.findBestFont(family, 0))
        assertEquals(boldItalic, PlatformFontFallback.findBestFont(family, 3))
        // Style 1 ties book and bold italic at distance 2: book is 200 off in weight, and bold
        // italic matches in weight but differs in slant. The earlier font, book, wins the tie.
        assertEquals(book, PlatformFontFallback.findBestFont(family, 1))

        // 300 apart in weight plus a slant change give 5, while 50 and 199 apart give 0 and 1.
        assertEquals(5, PlatformFontFallback.styleDistance(FontStyle(700, 1), FontStyle(400, 0)))
        assertEquals(0, PlatformFontFallback.styleDistance(FontStyle(700, 1), FontStyle(650, 1)))
        assertEquals(1, PlatformFontFallback.styleDistance(FontStyle(400, 0), FontStyle(599, 0)))
    }

    @Test
    fun streamAndBestMatchEntryPointsThrow() {
        // The AssertionError is an Error rather than a RuntimeException, so it escapes the catch
        // and fails the test when a call doesn't throw.
        for (call in listOf({ fallback.createFromInputStream(context, "x".byteInputStream()) }, { fallback.findBestInfo(0, arrayOf()) })) {
            try {
                call()
                throw AssertionError("expected a throw")
            } catch (e: RuntimeException) {
                assertEquals("Do not use this function in API 29 or later.", e.message)
            }
        }
    }
}
