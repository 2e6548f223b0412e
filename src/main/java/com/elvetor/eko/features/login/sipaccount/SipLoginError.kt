/*
 * Error state of the SIP account login, carrying a message.
 */
package com.elvetor.eko.features.login.sipaccount

data class SipLoginError(val message: String) : SipAccountLoginState()
