/*
 * Success state; the fragment ignores its message and shows fixed text.
 */
package com.elvetor.eko.features.login

data class LoginSuccess(val message: String) : LoginState()
