/*
 * Provides a typed NavDirections for the login-to-SIP-login action, without arguments.
 */
package com.elvetor.eko.features.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvetor.eko.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginToSipLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_sip_login)
  }
}
