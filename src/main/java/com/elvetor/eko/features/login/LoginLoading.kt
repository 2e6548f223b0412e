/*
 * Loading state carrying the string resource the loading dialog shows.
 */
package com.elvetor.eko.features.login

data class LoginLoading(val messageId: Int) : LoginState()
