/*
 * Carries string and drawable resource ids that describe the registration state.
 */
package com.elvetor.eko.features.status

data class RegistrationStatus(val status: Int, val statusId: Int) : StatusState()
