/*
 * State emitted by startCall when the core reports no reachable network.
 */
package com.elvetor.eko.features.dialpad

object NoInternet : DialPadState()
