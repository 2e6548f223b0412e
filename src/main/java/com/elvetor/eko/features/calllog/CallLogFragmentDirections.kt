/*
 * Builds the NavDirections for the two navigation actions that leave the call log screen. Each
 * private data class pairs an action id with a Bundle built from its fields. The outer constructor
 * and both classes are private, so the companion factory functions are the only way to create
 * them. The Bundle keys are the argument names the destinations read.
 */
package com.elvetor.eko.features.calllog

import android.os.Bundle

import androidx.navigation.NavDirections

import com.elvetor.eko.R

class CallLogFragmentDirections private constructor() {
  private data class ActionCallLogToCallLogDetail(
    val callLogId: Long = 0L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_call_log_to_call_log_detail

    /**
     * A new Bundle is built on each call, and callLogId is 0L when the caller omits it.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("callLogId", this.callLogId)
      return result
    }
  }

  private data class ActionCallLogToDialPad(
    val shortNumber: String = "",
    val fromOngoingCall: Boolean = false,
    val isTransferCall: Boolean = false,
    val isAddCall: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_call_log_to_dial_pad

    /**
     * All four values are always written, so the dial pad receives "" and false for any argument
     * the caller leaves out.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("shortNumber", this.shortNumber)
      result.putBoolean("fromOngoingCall", this.fromOngoingCall)
      result.putBoolean("isTransferCall", this.isTransferCall)
      result.putBoolean("isAddCall", this.isAddCall)
      return result
    }
  }

  companion object {
    fun actionCallLogToCallLogDetail(callLogId: Long = 0L): NavDirections =
        ActionCallLogToCallLogDetail(callLogId)

    /**
     * For example, actionCallLogToDialPad("123") yields shortNumber "123" with all three flags
     * false.
     */
    fun actionCallLogToDialPad(
      shortNumber: String = "",
      fromOngoingCall: Boolean = false,
      isTransferCall: Boolean = false,
      isAddCall: Boolean = false
    ): NavDirections = ActionCallLogToDialPad(shortNumber, fromOngoingCall, isTransferCall,
        isAddCall)
  }
}
