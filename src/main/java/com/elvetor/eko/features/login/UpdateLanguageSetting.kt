/*
 * A singleton LoginState subtype that carries no data of its own.
 */
package com.elvetor.eko.features.login

object UpdateLanguageSetting: LoginState()
