/*
 * Carries a chosen language string as a settings update.
 */
package com.elvetor.eko.features.settings

data class LanguageSetting(val language: String) : SettingsState()
