/*
 * Login state carrying a language string, as a LoginState subtype.
 */
package com.elvetor.eko.features.login

data class LanguageSetting(val language: String): LoginState()
