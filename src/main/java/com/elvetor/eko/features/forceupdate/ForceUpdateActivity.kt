/*
 * Shows a screen whose single button sends the user to the app's store listing, trying the store
 * app's market link first and a browser page if that launch throws. The layout is inflated with
 * view binding in onCreate. Before that, attachBaseContext wraps the base context with the locale
 * saved in preferences.
 */
package com.elvetor.eko.features.forceupdate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.elvetor.eko.databinding.ActivityForceUpdateBinding
import com.elvetor.eko.di.PreferenceHelperEntryPoint
import com.elvetor.eko.util.context.ContextUtils
import com.elvetor.eko.util.view.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

@AndroidEntryPoint
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {

    /**
     * Set in onCreate; reading binding earlier throws an uninitialized-property exception.
     */
    private lateinit var mBinding: ActivityForceUpdateBinding
    private val binding: ActivityForceUpdateBinding
        get() = mBinding

    private val compositeDisposable = CompositeDisposable()

    /**
     * The market scheme needs an installed store app; the browser URL below is used when starting
     * the market intent throws.
     */
    private val playStoreUrl = "market://details?id=com.elvetor.eko"
    private val playStoreBrowserUrl = "https://play.google.com/store/apps/details?id=com.elvetor.eko"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityForceUpdateBinding.inflate(layoutInflater)
        mBinding = binding
        setContentView(binding.root)

        bindButton()
    }

    private fun bindButton() {
        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnForceUpdate)
                .subscribe({
                    // startActivity throws ActivityNotFoundException when nothing resolves the
                    // market link, and the catch turns that into the browser attempt.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(playStoreUrl)
                            )
                        )

                    } catch (ex: Exception) {
                        // Fall back to the browser when no store app can open the market link
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(playStoreBrowserUrl)
                            )
                        )
                    }
                }, { })
        )
    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            // Field injection has not happened yet at this point, so the preference helper comes
            // from the application-level Hilt entry point.
            val preferenceHelper =
                EntryPointAccessors.fromApplication(newBase, PreferenceHelperEntryPoint::class.java).getPHelper()
            val locale =
                Locale(preferenceHelper.getString("CHOSEN_LANGUAGE"))
            super.attachBaseContext(ContextUtils.updateLocale(newBase, locale))
        } ?: super.attachBaseContext(newBase)
    }
}
