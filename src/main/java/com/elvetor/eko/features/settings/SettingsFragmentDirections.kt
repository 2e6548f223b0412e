/*
 * Builds navigation directions from settings to the profile, ringtone and FAQ destinations. Each
 * one wraps a single action id and carries no arguments, and the private constructor leaves only
 * the companion's factories.
 */
package com.elvetor.eko.features.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.elvetor.eko.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsToProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_profile)

        fun actionSettingsToRingtone(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_ringtone)

        fun actionSettingsToFaq(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_faq)
    }
}
