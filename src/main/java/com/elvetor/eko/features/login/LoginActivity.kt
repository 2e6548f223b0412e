/*
 * Hosts the login navigation graph. On creation it shows a two-button dialog that offers to open
 * the device's auto-start settings when AppWhitelist reports such a setting. Like the force-update
 * screen, it applies the saved language in attachBaseContext, and it has methods to show or hide
 * the action bar.
 */
package com.elvetor.eko.features.login

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.elvetor.eko.R
import com.elvetor.eko.databinding.ActivityLoginBinding
import com.elvetor.eko.di.PreferenceHelperEntryPoint
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.util.context.ContextUtils
import com.wanghong.cromappwhitelist.AppWhitelist
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var async: Async

    @Inject
    lateinit var dialogUtils: DialogUtils

    private var _binding: ActivityLoginBinding? = null
    /**
     * Non-null asserted getter; it throws if used before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The nav host lives in the inflated layout, so this lookup must come after
        // setContentView.
        navController = findNavController(R.id.nav_host_fragment_activity_login)

        if (AppWhitelist.hasAutoStartSetting(this)) {
            // The positive button opens the auto-start settings screen; the negative one only
            // dismisses.
            dialogUtils.showMessageTwoButtonDialog(
                getString(R.string.dialog_information),
                getString(R.string.login_auto_start),
                getString(R.string.ok),
                getString(R.string.cancel),
                false,
                {
                    AppWhitelist.settingForAutoStart(this@LoginActivity)
                },
                { })
        }

    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            // The injected fields are not set yet here, so preferences come from the application
            // entry point.
            val preferenceHelper =
                EntryPointAccessors.fromApplication(newBase, PreferenceHelperEntryPoint::class.java).getPHelper()
            val locale =
                Locale(preferenceHelper.getString("CHOSEN_LANGUAGE"))
            super.attachBaseContext(ContextUtils.updateLocale(newBase, locale))
        } ?: super.attachBaseContext(newBase)
    }

    fun showActionBar() {
        // supportActionBar is null when the theme has no action bar, so this does nothing then.
        supportActionBar?.show()
    }

    fun hideActionBar() {
        supportActionBar?.hide()
    }
}
