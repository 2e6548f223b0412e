/*
 * Sealed base of SIP login outcomes, so an exhaustive when over its subclasses needs no else
 * branch.
 */
package com.elvetor.eko.features.login.sipaccount

sealed class SipAccountLoginState
