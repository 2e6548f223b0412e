/*
 * Carries the selected ringtone string as a settings update.
 */
package com.elvetor.eko.features.settings

data class RingtoneSetting(val ringtone: String) : SettingsState()
