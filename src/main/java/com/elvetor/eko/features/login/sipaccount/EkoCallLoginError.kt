/*
 * Failure outcome of a SIP account login, carrying a message string.
 */
package com.elvetor.eko.features.login.sipaccount

data class EkoCallLoginError(val message:String):SipAccountLoginState()
