/*
 * Decides where the app goes at launch from stored flags. A logged-in user has a profile request
 * started through the view model, while others go to onboarding on first start or straight to
 * login. States from the view model's subject then drive navigation: the main screen, a logout
 * dialog that leads to login, or a network error dialog that closes the splash. The subscription
 * is held in a composite that is disposed in onDestroy.
 */
package com.elvetor.eko.features.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.elvetor.eko.R
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.elvetor.eko.features.onboarding.OnBoardingActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes while the subscription below does not.
     */
    private val splashViewModel: SplashViewModel by viewModels()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Hilt fills these fields during super.onCreate, so they are usable only after that call
     * returns.
     */
    @Inject lateinit var async: Async
    @Inject lateinit var dialogUtils: DialogUtils
    @Inject lateinit var pHelper: PreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The IS_LOGIN flag picks the path, and only the logged-in branch starts a profile request
        // here.
        if(pHelper.getBoolean("IS_LOGIN")) splashViewModel.getUserProfile()
        else {
            // When IS_NOT_FIRST_TIME is not true, the user sees onboarding; otherwise they go
            // straight to login.
            if(!pHelper.getBoolean("IS_NOT_FIRST_TIME")) {
                val firstStartIntent = Intent(this, OnBoardingActivity::class.java)
                startActivity(firstStartIntent)
                // finish drops the splash from the back stack, so Back on the next screen does not
                // return here.
                finish()
            } else {
                val loginIntent = Intent(this, NormalLoginActivity::class.java)
                startActivity(loginIntent)
                finish()
            }
        }

        // Events are observed on the main thread because every handler shows a dialog or starts an
        // activity.
        compositeDisposable.add(
            splashViewModel.splashSubject
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe(
                    {   state: SplashState ->
                        when (state) {
                            is Logout -> {
                                // The dialog text comes from the Logout state, and navigation
                                // waits until the button is pressed.
                                dialogUtils.showMessageOneButtonDialog(
                                    getString(R.string.logout_dialog_title),
                                    state.message,
                                    getString(R.string.ok),
                                    false
                                ) {
                                    // Account cleanup is requested before the login screen opens
                                    // and the splash closes.
                                    splashViewModel.findAccountToLogout()
                                    startActivity(Intent(this, NormalLoginActivity::class.java))
                                    finish()
                                }
                            }
                            LoginCheckSuccess -> {
                                val intent = Intent(this, MainActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                            // The network error reuses the logout dialog title with a fixed
                            // unreachable-network message.
                            NetworkError -> {
                                val message = getString(R.string.call_error_network_unreachable)
                                dialogUtils.showMessageOneButtonDialog(
                                    getString(R.string.logout_dialog_title),
                                    message,
                                    getString(R.string.ok),
                                    false
                                ) {
                                    // Pressing the button only closes the splash; no retry is
                                    // started from here.
                                    finish()
                                }
                            }
                        }
                    },
                    {   }
                )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here keeps callbacks from reaching a destroyed activity.
        compositeDisposable.dispose()
    }
}
