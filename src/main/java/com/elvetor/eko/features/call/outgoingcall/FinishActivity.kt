/*
 * A data-free singleton state; every reference points to the same instance.
 */
package com.elvetor.eko.features.call.outgoingcall

object FinishActivity : OutGoingCallState()
