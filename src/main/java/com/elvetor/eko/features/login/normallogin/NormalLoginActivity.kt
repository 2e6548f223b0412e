/*
 * Runs the standard login screen: it binds the layout, turns button taps and text edits into calls
 * on NormalLoginViewModel, and reacts to the states that the view model pushes through
 * loginSubject. Firebase Remote Config is fetched on startup, and its min_android_version_number
 * value decides at each login tap whether the user is sent to ForceUpdateActivity instead. The
 * screen language comes from the CHOSEN_LANGUAGE preference, applied in attachBaseContext.
 * Notification channel state is checked on every resume. All Rx subscriptions go into one
 * CompositeDisposable that is released in onDestroy.
 */
package com.elvetor.eko.features.login.normallogin

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.elvetor.eko.R
import com.elvetor.eko.app.service.UpdateContactService
import com.elvetor.eko.databinding.ActivityNormalLoginBinding
import com.elvetor.eko.di.PreferenceHelperEntryPoint
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.forceupdate.ForceUpdateActivity
import com.elvetor.eko.features.login.LanguageSetting
import com.elvetor.eko.features.login.LoginActivity
import com.elvetor.eko.features.login.LoginError
import com.elvetor.eko.features.login.LoginLoading
import com.elvetor.eko.features.login.LoginSuccess
import com.elvetor.eko.features.login.UpdateLanguageSetting
import com.elvetor.eko.util.ImageUtil
import com.elvetor.eko.util.context.ContextUtils
import com.elvetor.eko.util.view.ViewUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.wanghong.cromappwhitelist.AppWhitelist
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class NormalLoginActivity : Hilt_NormalLoginActivity() {

    private var _binding: ActivityNormalLoginBinding? = null
    /**
     * Only valid after onCreate assigns _binding; any earlier access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dialogUtils: DialogUtils

    @Inject
    lateinit var async: Async

    @Inject
    lateinit var pHelper: PreferenceHelper

    /**
     * Holds every subscription made in onCreate, so that onDestroy can dispose them together.
     */
    private val cDisposable: CompositeDisposable = CompositeDisposable()
    private val normalLoginViewModel: NormalLoginViewModel by viewModels()

    // Initialize Firebase Remote Config
    private val remoteConfig = Firebase.remoteConfig

    // Configure Remote Config settings
    private val configSettings: FirebaseRemoteConfigSettings = remoteConfigSettings {
        fetchTimeoutInSeconds = 10
        // A zero minimum interval means each fetch asks the server instead of being throttled by
        // cached results; a fetch gives up after 10 seconds.
        minimumFetchIntervalInSeconds = 0
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityNormalLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The settings are applied before the fetch below is issued, so that the fetch uses the
        // zero interval and the 10 second timeout.
        remoteConfig.setConfigSettingsAsync(configSettings)

        // The listeners here only log. The fetched values are activated as part of this call and
        // are read later by isUpdateRequired.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                Log.i("required:: ", "${task.isSuccessful} FG1")
                Log.i("required:: ", remoteConfig.getString("android_version"))
                Log.i(
                    "required1:: ",
                    remoteConfig.getString("min_android_version_number")
                )
            }
            .addOnSuccessListener {
            Log.i("required:: ", "$it FG2")

        }.addOnFailureListener {
                Log.i("required:: ", "$it FG3")

        }.addOnCanceledListener {
                Log.i("required:: ", "cancel FG4")
        }

        normalLoginViewModel.getLanguage()

        binding.sdvLoginLogo.controller = ImageUtil.buildControllerId(
            R.drawable.ic_eko,
            binding.sdvLoginLogo.controller,
            200,
            200
        )

        binding.sdvEkoLogo.controller = ImageUtil.buildControllerId(
            R.drawable.eko_logo,
            binding.sdvEkoLogo.controller,
            200,
            100
        )

        // The version label is a fixed string rather than one read from package info; the
        // SuppressLint on onCreate covers this literal text.
        binding.tvVersion.text = "V2.0.8(76)"

        // The prompt appears only on devices that AppWhitelist reports as having an auto-start
        // setting. OK opens that setting and cancel does nothing.
        if (AppWhitelist.hasAutoStartSetting(this)) {
            dialogUtils.showMessageTwoButtonDialog(
                getString(R.string.dialog_information),
                getString(R.string.login_auto_start),
                getString(R.string.ok),
                getString(R.string.cancel),
                false,
                {
                    AppWhitelist.settingForAutoStart(this)
                },
                {}
            )
        }

        // The subscription work runs on the io scheduler, but results are observed on the main
        // thread, because every branch touches views or dialogs.
        val disposable = normalLoginViewModel.loginSubject
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({
                when (it) {
                    is LanguageSetting -> binding.tvLanguage.text = it.language
                    // Finishing and restarting this activity makes attachBaseContext run again, so
                    // the newly saved language takes effect on the fresh screen.
                    UpdateLanguageSetting -> {
                        finish()
                        startActivity(Intent(this, NormalLoginActivity::class.java))
                    }
                    is LoginLoading -> {
                        dialogUtils.showLoadingDialog(getString(it.messageId))
                    }
                    is LoginSuccess -> {

                        // The extra tells UpdateContactService that the update was triggered by a
                        // login; it is started as a foreground service.
                        val serviceIntent = Intent(this, UpdateContactService::class.java).apply {
                            putExtra("UPDATE_FROM_TYPE", "UPDATE_FROM_TYPE_LOGIN")
                        }
                        ContextCompat.startForegroundService(this, serviceIntent)

                        dialogUtils.dismissLoadingDialog()
                        // The IS_LOGIN flag is stored before the success dialog opens, so it is
                        // set even if the user never presses OK.
                        pHelper.putBoolean("IS_LOGIN", true)
                        dialogUtils.showMessageOneButtonDialog(
                            getString(R.string.dialog_information),
                            getString(R.string.login_successful),
                            getString(R.string.ok),
                            false,
                            {
                                // MainActivity is started first and this screen then finishes, so
                                // Back from MainActivity does not return to login.
                                startActivity(Intent(this, MainActivity::class.java))
                                finish()
                            }
                        )
                    }
                    is LoginError -> {
                        dialogUtils.dismissLoadingDialog()
                        dialogUtils.showMessageOneButtonDialog(
                            getString(R.string.error),
                            it.message ?: getString(it.errorRes!!),
                            getString(R.string.ok),
                            true,
                            {  }
                        )
                    }
                }
            }, {})

        cDisposable.add(disposable)

        // This counter is a local captured by the click lambda, so it lives as long as the
        // subscription. For example, the tenth tap opens LoginActivity and resets the count to 0,
        // so taps 11 to 20 open it again.
        var tapCount = 0

        // Tapping the logo ten times opens the alternative login screen
        cDisposable.add(
            ViewUtils.bindClick(binding.sdvLoginLogo)
                .subscribe({
                    tapCount++
                    if (tapCount == 10) {
                        tapCount = 0
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                }, {})
        )

        cDisposable.add(
            ViewUtils.bindClick(binding.btnLoginWithEko)
                .subscribe({
                    // The update check runs before each login attempt. When it passes, finish
                    // removes this screen, so the user cannot go back to log in with the blocked
                    // version.
                    if (isUpdateRequired()) {
                        Toast.makeText(this, "Update Required", Toast.LENGTH_SHORT).show()
                        startActivity(Intent(this, ForceUpdateActivity::class.java))
                        finish()
                    } else {
                        // This login path receives the activity itself, while the btnLogin path
                        // calls login() with no arguments.
                        normalLoginViewModel.ekoLogin(this)
                    }
                }, {})
        )

        cDisposable.add(
            ViewUtils.bindClick(binding.btnLogin)
                .subscribe({
                    if (isUpdateRequired()) {
                        Toast.makeText(this, "Update Required", Toast.LENGTH_SHORT).show()
                        startActivity(Intent(this, ForceUpdateActivity::class.java))
                        finish()
                    } else {
                        normalLoginViewModel.login()
                    }
                }, {})
        )

        cDisposable.add(
            ViewUtils.bindEditText(binding.etUsernameLogin)
                .subscribe({
                    // Each text change pushes the whole current field value, so the view model
                    // always holds the latest username when login() is called.
                    normalLoginViewModel.setUsername(it)
                }, {})
        )

        cDisposable.add(
            ViewUtils.bindEditText(binding.etPassword)
                .subscribe({
                    normalLoginViewModel.setPassword(it)
                }, {})
        )

        cDisposable.add(
            ViewUtils.bindClick(binding.tvLanguage)
                .subscribe({
                    dialogUtils.showLanguageDialog(
                        getString(R.string.choose_language_dialog_title),
                        getString(R.string.cancel),
                        {
                            // Saving the chosen language is what later produces the
                            // UpdateLanguageSetting state and the restart handled above.
                            normalLoginViewModel.saveLanguageSetting(it)
                        },
                        {  }
                    )

                }, {})
        )
    }

    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
            return
        }

        val gg = EntryPointAccessors.fromApplication(newBase, PreferenceHelperEntryPoint::class.java)
        // An unset or empty CHOSEN_LANGUAGE yields a Locale built from whatever string the helper
        // returns.
        val languageWrapper = Locale(gg.getPHelper().getString("CHOSEN_LANGUAGE"))
        super.attachBaseContext(ContextUtils.updateLocale(newBase, languageWrapper))
    }

    /**
     * The check repeats on every resume, so returning from the notification settings screen
     * re-evaluates the channels.
     */
    override fun onResume() {
        super.onResume()
        notification()
    }

    private fun notification() {
        // The warning dialog appears when notifications are off for the app or, on Android O and
        // later, when any of these five channels is blocked.
        if (!isNotificationChannelEnabled(
                "DEFAULT_NOTIFICATION_CHANNEL_ID",
                "EKO_CALL_SERVICE_NOTIFICATION_CHANNEL_ID",
                "MISSED_CALL_NOTIFICATION_CHANNEL_ID",
                "INCOMING_CALL_NOTIFICATION_CHANNEL_ID",
                "CONTACT_SYNC_CHANNEL_ID"
            )
        ) {
            dialogUtils.showMessageOneButtonDialog(
                getString(R.string.dialog_warning),
                getString(R.string.notification_message),
                getString(R.string.ok),
                false,
                {
                    Intent().apply {
                        when {
                            // On Android O and later, the package is passed under the platform's
                            // EXTRA_APP_PACKAGE key. The app_package and app_uid extras below are
                            // added on every SDK level.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                putExtra("android.provider.extra.APP_PACKAGE", packageName)
                            }
                            else -> {
                                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            }
                        }
                        putExtra("app_package", packageName)
                        putExtra("app_uid", applicationInfo.uid)
                        startActivity(this)
                    }
                }
            )
        }
    }

    /**
     * On Android O and later, each channel is checked in the order given. For example, if the
     * third channel has importance NONE, the loop returns false without checking the last two.
     * Below O there are no channels, so only the app-wide switch counts.
     */
    private fun isNotificationChannelEnabled(vararg channelId: String): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            for (channel in channelId) {
                val notificationChannel = notificationManager.getNotificationChannel(channel)
                if (notificationChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops the click, text and state subscriptions from calling into a
        // destroyed activity.
        cDisposable.dispose()
    }

    /**
     * This reads the currently activated remote value. Only an all-digit string is parsed; empty
     * or non-numeric values count as 0. For example, "77" gives 77 > 76, so it returns true; "76"
     * and "7a" both return false.
     */
    private fun isUpdateRequired(): Boolean {
        remoteConfig.fetch()
        val f = remoteConfig.getString("min_android_version_number")
        val rex = "^\\d+$"

        val tapCount = if (f.isNotEmpty() && f.matches(rex.toRegex())) {
            f.toInt()
        } else {
            0
        }
        return (tapCount > 76)
    }
}
