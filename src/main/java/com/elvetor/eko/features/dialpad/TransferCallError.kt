/*
 * Transfer failure state carrying one of the listed protocol codes, for example 486.
 */
package com.elvetor.eko.features.dialpad

data class TransferCallError(val code: Int) : DialPadState()
