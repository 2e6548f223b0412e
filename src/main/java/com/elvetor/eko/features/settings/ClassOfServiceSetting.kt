/*
 * Carries the user's class-of-service string as one settings update.
 */
package com.elvetor.eko.features.settings

data class ClassOfServiceSetting(val classOfService: String) : SettingsState()
