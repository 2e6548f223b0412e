/*
 * Logout failure state that holds an optional message and an optional numeric id.
 */
package com.elvetor.eko.features.settings

data class LogoutError(
    val message: String?,
    val id: Int?
) : SettingsState()
