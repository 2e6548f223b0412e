/*
 * Formats durations and timestamps as display strings. getTime splits a count of seconds into
 * zero-padded clock fields. getDate reads a millisecond timestamp through a Calendar in the
 * default time zone and builds a day-month-year string followed by a time. It hands two-digit
 * minute padding to getMinute and the EN 12-hour conversion to getHour.
 */
package com.elvetor.eko.util

import android.util.Log

import java.util.Calendar

object TimeUtils {
    /**
     * @param duration in seconds
     **/
    fun getTime(duration: Int): String {
        var resultTxt = ""

        // For 3725 seconds this gives hour 1, minute 2 and second 5, so the result is "01:02:05".
        val hour = duration / 3600
        val minute = (duration % 3600) / 60
        val second = (duration % 3600) % 60

        // Hours appear only when non-zero, so 125 seconds gives "02:05"; 100 hours or more prints
        // every digit.
        if (hour > 0) {
            resultTxt =
                if (hour >= 10) {
                    hour.toString()
                } else {
                    "0$hour"
                }
        }

        if (minute >= 0) {
            // Without an hour prefix, the minute starts the string and has no leading colon.
            resultTxt = if (resultTxt.isEmpty()) {
                if (minute >= 10) {
                    minute.toString()
                } else {
                    "0$minute"
                }
            } else {
                if (minute >= 10) {
                    "$resultTxt:$minute"
                } else {
                    "$resultTxt:0$minute"
                }
            }
        }

        if (second >= 0) {
            resultTxt = if (second >= 10) {
                "$resultTxt:$second"
            } else {
                "$resultTxt:0$second"
            }
        }
        return resultTxt
    }

    fun getDate(timestamp: Long, language: String): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        Log.i("timeinmilli :: ", calendar.timeInMillis.toString())

        // Only the exact string "EN" gets AM/PM; any other language gets the Thai suffix "น."
        // after the time.
        val hourAmPm = if (language == "EN") (if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) "PM" else "AM") else "น."

        // Day and month are not padded; the month gets +1 because Calendar months start at 0.
        var date =
            if (language == "EN") {
                "${calendar.get(Calendar.DATE)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.YEAR)} ${
                    getHour(
                        calendar.get(Calendar.HOUR_OF_DAY),
                        language
                    )
                }:${getMinute(calendar.get(Calendar.MINUTE))}"
            } else {
                // Thai Buddhist era year
                "${calendar.get(Calendar.DATE)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.YEAR) + 543} ${
                    getHour(
                        calendar.get(Calendar.HOUR_OF_DAY),
                        language
                    )
                }:${getMinute(calendar.get(Calendar.MINUTE))}"
            }
        date += " ${hourAmPm}"

        return date
    }

    /**
     * Pads 0–9 to two digits, so 7 becomes "07".
     */
    private fun getMinute(min: Int): String {
        if (min.toString().length == 1) {
            return "0$min"
        }
        return min.toString()
    }

    /**
     * Single-digit hours 0–9 come back zero-padded and unchanged in both languages. EN converts
     * 13–23 to 01–11, so hour 15 gives "03", while hour 12 stays "12" and is shown with PM.
     */
    private fun getHour(hour: Int, lang: String): String {
        return if (hour.toString().length == 1) {
            "0$hour"
        } else {
            if (lang == "EN") {
                if(hour > 12){
                    val min = hour - 12
                    if(min.toString().length == 1){
                        "0${min}"
                    }else{
                        min.toString()
                    }
                }else{
                    hour.toString()
                }
            } else{
                hour.toString()
            }
        }
    }
}
