/*
 * Builds the navigation action from the call log detail screen to the dial pad by packing a number
 * and three call-mode flags into a Bundle under fixed string keys.
 */
package com.elvetor.eko.features.calllogdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvetor.eko.R

class CallLogDetailFragmentDirections private constructor() {
    private data class CallLogDetailToDialPad(
        val shortNumber: String = "",
        val fromOngoingCall: Boolean = false,
        val isTransferCall: Boolean = false,
        val isAddCall: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.call_log_detail_to_dial_pad

        /**
         * Each call builds a fresh Bundle, and the key strings must match the names the dial pad
         * destination reads its arguments by.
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
        /**
         * Every parameter has a default, so callers pass only what differs; for example,
         * callLogDetailToDialPad(shortNumber = "123") leaves all three flags false.
         */
        fun callLogDetailToDialPad(
            shortNumber: String = "",
            fromOngoingCall: Boolean = false,
            isTransferCall: Boolean = false,
            isAddCall: Boolean = false
        ): NavDirections = CallLogDetailToDialPad(shortNumber, fromOngoingCall, isTransferCall,
                isAddCall)
    }
}
