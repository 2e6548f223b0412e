/*
 * Base type of every state the call status view model publishes.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus

sealed class CallStatusState
