package com.elvetor.eko.features.login

import android.view.View
import android.widget.TextView
import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.elvetor.eko.features.onboarding.OnBoardingActivity
import com.elvetor.eko.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class SignInTest : AppTest() {

    @Test
    fun aNewUserGoesThroughTheTutorialAndLogsInToTheMainScreen() {
        start(SplashActivity::class.java)
        val tutorial = follow(OnBoardingActivity::class.java).get()
        repeat(3) { tutorial.findViewById<View>(R.id.btn_next).performClick() }
        val login = follow(NormalLoginActivity::class.java).get()
        login.findViewById<TextView>(R.id.et_username_login).text = "alice"
        login.findViewById<View>(R.id.btn_login).performClick()
        dialog(app.getString(R.string.login_successful)).click()
        follow(MainActivity::class.java)

        assertEquals("c100_101", EkoCallApp.coreContext.core.defaultAccount!!.params.identityAddress!!.username)
    }
}
