package com.elvetor.eko.features.login

/**
 * Both fields are nullable, so an error may carry neither a message nor an id.
 */
data class LoginError(val message: String?, val id: Int?): LoginState()
