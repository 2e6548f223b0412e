/*
 * A SettingsState variant that carries whether vibration is switched on.
 */
package com.elvetor.eko.features.settings

data class VibrationSetting(val isVibrationOn: Boolean) : SettingsState()
