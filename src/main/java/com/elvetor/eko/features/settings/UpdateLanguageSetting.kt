/*
 * A SettingsState variant that carries the language string to apply.
 */
package com.elvetor.eko.features.settings

data class UpdateLanguageSetting(val language: String) : SettingsState()
