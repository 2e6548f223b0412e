package com.elvetor.eko.features.login

import androidx.lifecycle.ViewModel
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import javax.inject.Inject
import org.linphone.core.AccountCreator

/**
 * Shared by the fragments of LoginActivity (activity scope), so they all work on one account
 * creator. The creator starts from the Linphone service defaults; asking for a generic SIP account
 * loads the generic defaults into the core instead.
 */
class SharedLoginViewModel @Inject constructor(
    val pHelper: PreferenceHelper
) : ViewModel() {

    private var useGenericSipAccount = false

    /**
     * Built on first use, so the core is only touched once a login screen needs it.
     */
    private val accountCreator: AccountCreator by lazy {
        val core = EkoCallApp.coreContext.core
        core.loadConfigFromXml(pHelper.getLinPhoneDefaultValuesPath())
        core.createAccountCreator(pHelper.getXmlRpcServerUrl())
    }

    fun getAccountCreator(generic: Boolean): AccountCreator {
        val creator = accountCreator
        if (generic != useGenericSipAccount) {
            val defaults = if (generic) pHelper.getDefaultValuesPath() else pHelper.getLinPhoneDefaultValuesPath()
            EkoCallApp.coreContext.core.loadConfigFromXml(defaults)
            useGenericSipAccount = generic
        }
        return creator
    }
}
