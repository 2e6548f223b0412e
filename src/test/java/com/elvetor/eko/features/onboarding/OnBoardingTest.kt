/*
 * Checks the tutorial mode of the onboarding screen, started with IS_TUTORIAL_PAGE set. Back on
 * the first page closes it, the button labels change as pages change, and finishing closes it
 * without starting another screen or marking the first run done.
 */
package com.elvetor.eko.features.onboarding

import android.content.Intent
import android.widget.Button
import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OnBoardingTest : AppTest() {

    /**
     * idle lets the pager and its buttons settle before the test reads them.
     */
    private fun tutorial() = start(OnBoardingActivity::class.java,
        Intent(app, OnBoardingActivity::class.java).putExtra("IS_TUTORIAL_PAGE", true)).get().also { idle() }

    @Test
    fun theTutorialClosesWithBackOrFinishAndLeavesTheFirstRunAlone() {
        val first = tutorial()
        val back = first.findViewById<Button>(R.id.btn_previous)
        assertEquals(app.getString(R.string.back), back.text)
        back.performClick()
        assertTrue(first.isFinishing)

        val second = tutorial()
        val next = second.findViewById<Button>(R.id.btn_next)
        val previous = second.findViewById<Button>(R.id.btn_previous)
        next.performClick()
        assertEquals(app.getString(R.string.previous), previous.text)
        // A second next reaches the last page, where the next button reads finish.
        next.performClick()
        assertEquals(app.getString(R.string.finish), next.text)
        previous.performClick()
        assertEquals(app.getString(R.string.next), next.text)
        next.performClick()
        next.performClick()
        assertTrue(second.isFinishing)
        // Ending the tutorial starts no other screen and leaves IS_NOT_FIRST_TIME false.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(PreferenceHelperImpl(app).getBoolean("IS_NOT_FIRST_TIME"))
    }
}
