package com.elvetor.eko.features.settings

/**
 * Logout has started. The fragment shows its own logging_out text, not this message.
 */
data class Loading(val message: String) : SettingsState()
