/*
 * Carries the full current dial pad text, emitted after every edit.
 */
package com.elvetor.eko.features.dialpad

data class NumberUpdate(
  val number: String
) : DialPadState()
