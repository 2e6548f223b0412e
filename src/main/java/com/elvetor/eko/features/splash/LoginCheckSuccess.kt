/*
 * Splash state signalling that the login check passed, leading to main.
 */
package com.elvetor.eko.features.splash

object LoginCheckSuccess: SplashState()
