/*
 * Robolectric tests for the lucky-number screens. NameActivity and ZodiacActivity each start
 * ResultActivity with a fourteen-digit "result" list and a "name" or "zodiac" extra, and
 * ResultActivity turns those extras into a label and ball images. The result helper builds a
 * ResultActivity from extras, balls lists its image views in display order, and shownBall reads
 * back the digit each ball shows.
 */
package com.welveza.tab

import android.content.Intent
import android.widget.ImageView
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_name.*
import kotlinx.android.synthetic.main.activity_result.*
import kotlinx.android.synthetic.main.activity_zodiac_activityre.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LuckyNumberTest {
    private val today = SimpleDateFormat("dd เดือนMM ปีyyyy").format(Date())

    private fun result(vararg extras: Pair<String, Any>): ResultActivity {
        val intent = Intent()
        extras.forEach { (key, value) ->
            if (value is String) intent.putExtra(key, value) else intent.putIntegerArrayListExtra(key, ArrayList(value as List<Int>))
        }
        return Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
    }

    private fun balls(screen: ResultActivity) = listOf(screen.imageView01, screen.imageView02, screen.imageView03,
        screen.imageView04, screen.imageView05, screen.imageView06, screen.imageView07, screen.imageView08,
        screen.imageView09, screen.imageView10, screen.imageView11, screen.imageView12, screen.imageView13, screen.imageView14)

    /**
     * Subtracts ball_000's id from the resource id the drawable was made from, so a ball built
     * from the id three past it reads as 3. A view without a drawable gives null.
     */
    private fun shownBall(image: ImageView) = image.drawable?.let { shadowOf(it).createdFromResId - R.drawable.ball_000 }

    @Test
    fun nameScreenAsksForANameThenGivesTheDaysDigitsForIt() {
        val screen = Robolectric.buildActivity(NameActivity::class.java).setup().get()
        screen.goResultButton2.performClick()
        assertEquals("이름을 입력하세요.", ShadowToast.getTextOfLatestToast())
        // With the field empty, the click only shows a toast and starts nothing.
        assertNull(shadowOf(screen).nextStartedActivity)

        screen.editText.setText("Somchai")
        screen.goResultButton2.performClick()
        val first = shadowOf(screen).nextStartedActivity
        // nextStartedActivity takes one intent off the queue, so the call at the end of the test
        // returns this second click's intent, which must carry the same digits for the same name.
        screen.goResultButton2.performClick()
        assertEquals(ResultActivity::class.java.name, first.component!!.className)
        assertEquals("Somchai", first.getStringExtra("name"))
        assertEquals(14, first.getIntegerArrayListExtra("result")!!.size)
        assertEquals(first.getIntegerArrayListExtra("result"), shadowOf(screen).nextStartedActivity.getIntegerArrayListExtra("result"))
    }

    @Test
    fun zodiacScreenFollowsThePickedYear() {
        val screen = Robolectric.buildActivity(ZodiacActivity::class.java).setup().get()
        // DatePicker months are zero-based, so 4 is May. Changing only the year here changes the
        // label.
        screen.datePicker.updateDate(2020, 4, 17)
        assertEquals("ชวด", screen.textView.text.toString())
        screen.datePicker.updateDate(2021, 4, 17)
        assertEquals("ฉลู", screen.textView.text.toString())

        screen.goResultButton.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, started.component!!.className)
        assertEquals("ฉลู", started.getStringExtra("zodiac"))
        // seedmaker adds year, month and day, so a date with the same sum gives the same digits.
        screen.datePicker.updateDate(2021, 5, 16)
        // 2021 + 5 + 16 and 2021 + 4 + 17 both come to 2042.
        screen.goResultButton.performClick()
        assertEquals(started.getIntegerArrayListExtra("result"), shadowOf(screen).nextStartedActivity.getIntegerArrayListExtra("result"))
    }

    @Test
    fun resultScreenShowsTheLabelAndOneBallPerDigit() {
        val digits = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 9, 8, 7, 6)
        val both = result("result" to digits, "name" to "Somchai", "zodiac" to "ชวด")
        assertEquals("เลขนำโชคของผู้ที่เกิด   ชวด   ประจำวันที่$today", both.resultLabel.text.toString())
        assertEquals(digits, balls(both).map { shownBall(it) })
        // When both extras are given, the label uses the zodiac. Each digit selects its ball image
        // in order, and the confetti view is running.
        assertTrue(both.viewKonfetti.isActive())

        assertEquals("เลขนำโชคของคุณ   Somchai   ประจำวันที่$today", result("name" to "Somchai").resultLabel.text.toString())
        // Thirteen digits are not enough: the label falls back to the generic text and no ball
        // gets a drawable.
        val short = result("result" to digits.take(13))
        assertEquals("เลขนำโชคสุ่มแบบทั่วไป", short.resultLabel.text.toString())
        assertEquals(List(14) { null }, balls(short).map { shownBall(it) })
    }
}
