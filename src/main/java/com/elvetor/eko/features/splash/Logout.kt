package com.elvetor.eko.features.splash

/**
 * Tells SplashActivity that the server ended the session; message is the server's text, shown in
 * the logout dialog.
 */
data class Logout(val message: String) : SplashState()
