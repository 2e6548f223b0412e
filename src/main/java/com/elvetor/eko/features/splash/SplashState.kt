/*
 * Base for the states that the splash screen reacts to.
 */
package com.elvetor.eko.features.splash

sealed class SplashState
