/*
 * Turns text into camera frames for TextRecognitionProcessor and checks what it saves through the
 * SharedPreferences wrapper and how often its listener's onSuccess runs. Each frame pads the text
 * into a 640x480 buffer, hands it to process, and then advances the main looper so posted results
 * and delayed callbacks run. The tests check three things: a field stays "-" until text fits its
 * pattern, the first value a processor finds is kept, and onSuccess fires once, a fixed delay
 * after the last needed field appears.
 */
package dev.lanlanex.hamrahkargozar

import android.os.Looper
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import dev.lanlanex.hamrahkargozar.utils.mlkit.Other.FrameMetadata
import dev.lanlanex.hamrahkargozar.utils.mlkit.Other.GraphicOverlay
import dev.lanlanex.hamrahkargozar.utils.mlkit.Text.TextRecognitionProcessor
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The processor's rules, fed frames of text the stand-in recognizer reads (words split at spaces). */
@RunWith(RobolectricTestRunner::class)
class TextRecognitionProcessorTest {
    private val context by lazy { RuntimeEnvironment.getApplication() }
    private val stored by lazy { SharedPreferences(context) }
    private val overlay by lazy { GraphicOverlay(context, null) }
    /**
     * Counts onSuccess calls and is never reset, so each check reads the total for the whole test.
     */
    private var finished = 0

    /**
     * Each call builds a new processor, but all of them share the counter and the stored
     * preferences.
     */
    private fun processor() = TextRecognitionProcessor(object : TextRecognitionProcessor.ResultListener {
        override fun onSuccess() { finished++ }
        override fun onError(e: Exception) {}
    }, context)

    /**
     * 640 * 480 * 3 / 2 = 460800 is the NV21 size of a 640x480 frame, so the text bytes lead a
     * zero-filled buffer of that size. idleFor then moves the looper clock by waitMillis; with 0,
     * only tasks already due run.
     */
    private fun TextRecognitionProcessor.frame(text: String, waitMillis: Long = 0) {
        process(ByteBuffer.wrap(text.toByteArray().copyOf(640 * 480 * 3 / 2)), FrameMetadata(640, 480, 0), overlay)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis))
    }

    /**
     * "-" is the default, returned for any key the processor has not stored yet.
     */
    private fun read(vararg keys: String) = keys.map { stored.getMRZPersonString(it, "-") }

    @Test
    fun mrzMustFitItsPatternAndGivesDocumentNumberAndDatesByOffset() {
        val scan = processor()
        // None of these lines fits. The first has eight digits after its letter where accepted
        // lines have nine, the second has IRQ in place of IRN, and the third starts with a
        // lowercase o.
        scan.frame("K98765432IRN9203154F2907206<<\nO123456789IRQ9203154F2907206<<\no123456789IRN9203154F2907206<<")
        assertEquals(listOf("-", "-", "-"), read("documentNumber", "dateOfBirth", "expiryDate"))

        // Words are joined without spaces, so the line may be split and framed by other text; an O
        // leading the number is read as 0, and each date keeps the first six of its seven digits.
        scan.frame("P<IRN O123456789IRN 9203154F 2907206<< 1234")
        // After the O becomes 0, the number keeps its first nine characters: 0123456789 gives
        // 012345678.
        assertEquals(listOf("012345678", "920315", "290720"), read("documentNumber", "dateOfBirth", "expiryDate"))
        // This line also fits the pattern, but the number found first stays stored.
        scan.frame("A111111111IRN0101011M0101011<<")
        assertEquals("012345678", read("documentNumber").single())

        // The father's name is the rest of the label's line; the place of birth runs to the first non-word character.
        scan.frame("Father's Name: HASSAN ALI\n15/03/1992 - TEHRAN,IRAN")
        assertEquals(listOf("HASSANALI", "TEHRAN"), read("fatherName", "placeOfBirth"))
    }

    @Test
    fun issueDateIsReadHoweverItsLabelIsSpacedAndTheFirstOneStays() {
        // Each label spells Issue with a lowercase l and varies only where the spaces fall.
        val labels = listOf("Dateoflssue:", "Date oflssue:", "Dateof lssue:", "Date of lssue:")
        labels.forEachIndexed { i, label ->
            processor().frame("$label 0${i + 1}/02/2020")
            assertEquals("0${i + 1}/02/2020", read("dateOfIssue").single())
        }
        val scan = processor()
        scan.frame("Date of Issue: 05/06/2021\nDate of lssue:05/06/2022 Date of lssue: 05/06/2023")
        scan.frame("Date of lssue: 05/06/2024")
        assertEquals("05/06/2022", read("dateOfIssue").single())
    }

    @Test
    fun finishesOnlyOnceAllFourAreFoundWithAnMrzOfThePattern() {
        val scan = processor()
        // The other three fields are found here, but the MRZ line has only eight digits after its
        // letter, so nothing finishes even after 2000 ms.
        scan.frame("Father's Name: HASSAN\n15/03/1992 - TEHRAN\nDate of lssue: 01/02/2020\nK98765432IRN9203154F2907206<<", 2000)
        assertEquals(0, finished)

        // This frame carries only a fitting MRZ; the fields from the earlier frame still count.
        // onSuccess runs 1000 ms later: not at 999, but after one more millisecond.
        scan.frame("K987654321IRN9203154F2907206<<", 999)
        assertEquals(0, finished)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(1, finished)

        // Once finished, a later frame neither finishes again nor replaces the stored father's
        // name.
        scan.frame("Father's Name: ALI\nK987654321IRN9203154F2907206<<", 2000)
        assertEquals(1, finished)
        assertEquals("HASSAN", read("fatherName").single())
    }
}
