/*
 * Closed set of events that the dial pad ViewModel publishes to its observers.
 */
package com.elvetor.eko.features.dialpad

sealed class DialPadState
