/*
 * Checks TimeUtils date and call-duration formatting and NameUtils avatar initials on fixed
 * inputs.
 */
package com.elvetor.eko.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextUtilsTest {

    /**
     * The Bangkok zone is set process-wide before the Calendar is built, so the millis and the
     * formatted date share one zone. clear() zeroes seconds and milliseconds.
     */
    private fun at(hour: Int, minute: Int): Long {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"))
        return Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 5, hour, minute) }.timeInMillis
    }

    @Test
    fun datesInEnglishUseTwelveHoursAndInThaiTheBuddhistYear() {
        assertEquals("5-3-2024 02:07 PM", TimeUtils.getDate(at(14, 7), "EN"))
        assertEquals("5-3-2024 09:30 AM", TimeUtils.getDate(at(9, 30), "EN"))
        // Thai output uses the Buddhist year 2024 + 543 = 2567 and a 24-hour clock.
        assertEquals("5-3-2567 14:07 น.", TimeUtils.getDate(at(14, 7), "TH"))
    }

    @Test
    fun callDurationsShowHoursOnlyWhenThereAreAny() {
        assertEquals("00:05", TimeUtils.getTime(5))
        // 3723 s is 1 h 2 min 3 s, giving "01:02:03". Under an hour, only minutes and seconds
        // show.
        assertEquals("01:02:03", TimeUtils.getTime(3723))
    }

    @Test
    fun initialsTakeLettersOfBothNamesOrTwoOfOne() {
        // Takes the first letters of both names, uppercased. An empty last name gives two letters
        // of the first name. A digits-only first name gives two letters of the other name, and a
        // null name gives "".
        assertEquals("JD", NameUtils.subStrNameImage("john", "doe"))
        assertEquals("JO", NameUtils.subStrNameImage("john", ""))
        assertEquals("กส", NameUtils.subStrNameImage("กิตติ", "สมใจ"))
        assertEquals("DO", NameUtils.subStrNameImage("123", "doe"))
        assertEquals("", NameUtils.subStrNameImage(null, "doe"))
    }
}
