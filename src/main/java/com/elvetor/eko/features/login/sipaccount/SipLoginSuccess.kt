/*
 * Success state of the SIP account login, carrying a message.
 */
package com.elvetor.eko.features.login.sipaccount

data class SipLoginSuccess(val message: String) : SipAccountLoginState()
