package com.elvetor.eko.features.login

/**
 * Both fields are nullable, so an error may carry neither a message nor a string resource id.
 */
data class LoginError(val message: String? = null, val errorRes: Int? = null): LoginState()
