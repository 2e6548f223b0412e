package com.elvetor.eko.features.login.sipaccount

/**
 * A login step has started; message is shown in the loading dialog.
 */
data class Loading(val message: String) : SipAccountLoginState()
