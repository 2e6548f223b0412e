/*
 * Logout success state that carries the message to show.
 */
package com.elvetor.eko.features.settings

data class LogoutSuccessful(val message: String) : SettingsState()
