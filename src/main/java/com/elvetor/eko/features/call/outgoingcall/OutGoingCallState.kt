/*
 * Sealed root that every state in this package extends, so a when over it can cover all cases
 * without an else branch.
 */
package com.elvetor.eko.features.call.outgoingcall

sealed class OutGoingCallState {
}
