/*
 * Sealed base for the states the call log detail view model emits.
 */
package com.elvetor.eko.features.calllogdetail

sealed class CallLogDetailState
