/*
 * Splash state signalling a network failure, shown as an error dialog.
 */
package com.elvetor.eko.features.splash

object NetworkError: SplashState()
