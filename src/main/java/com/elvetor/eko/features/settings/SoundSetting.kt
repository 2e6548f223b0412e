/*
 * A SettingsState variant that carries whether sound is switched on.
 */
package com.elvetor.eko.features.settings

data class SoundSetting(val isSoundOn: Boolean) : SettingsState()
