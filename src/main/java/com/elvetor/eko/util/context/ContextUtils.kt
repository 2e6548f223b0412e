/*
 * Switches a context to a chosen locale and reads or writes the locale held in a Configuration.
 * updateLocale edits the context's resource configuration, picking the locale-list and
 * configuration-context APIs by SDK level, and returns the result wrapped in ContextUtils.
 */
package com.elvetor.eko.util.context

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {

    companion object {

        /**
         * The configuration edited here is the one obtained from the context's resources, and the
         * returned wrapper holds either a new configuration context or the original context.
         */
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            var context = c
            val res = context.resources
            val configuration = res.configuration
            // From API 24 the single-locale list also becomes the process-wide default list, so
            // LocaleList.getDefault changes for the whole app, not just this context.
            if (Build.VERSION.SDK_INT >= 24) {
                val localeList = LocaleList(localeToSwitchTo)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
            } else {
                @Suppress("DEPRECATION")
                configuration.locale = localeToSwitchTo
            }
            // On API 25 and up a new context carries the edited configuration; below that the
            // existing resources are updated in place and the original context is wrapped.
            if (Build.VERSION.SDK_INT >= 25) {
                context = context.createConfigurationContext(configuration)
            } else {
                @Suppress("DEPRECATION")
                res.updateConfiguration(configuration, res.displayMetrics)
            }

            return ContextUtils(context)
        }

        fun getSystemLocaleLegacy(config: Configuration): Locale {
            return config.locale
        }

        /**
         * Reads the first, highest-priority entry of the locale list; the locales getter needs API
         * 24.
         */
        fun getSystemLocale(config: Configuration): Locale {
            return config.locales[0]
        }

        private fun setSystemLocaleLegacy(config: Configuration, locale: Locale?) {
            config.setLocale(locale)
        }

        fun setSystemLocale(config: Configuration, locale: Locale?) {
            config.setLocale(locale)
        }
    }
}
