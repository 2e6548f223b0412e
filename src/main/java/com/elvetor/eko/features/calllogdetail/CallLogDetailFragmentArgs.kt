/*
 * Carries the id of the call log to show, converting it to and from a Bundle or a SavedStateHandle
 * under the key "callLogId". In both sources a missing key yields 0, the same as the constructor
 * default.
 */
package com.elvetor.eko.features.calllogdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CallLogDetailFragmentArgs(
    val callLogId: Long = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("callLogId", this.callLogId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("callLogId", this.callLogId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CallLogDetailFragmentArgs {
            bundle.classLoader = CallLogDetailFragmentArgs::class.java.classLoader
            val __callLogId : Long
            // An absent key falls back to 0 instead of failing, so a missing argument arrives as
            // id 0.
            if (bundle.containsKey("callLogId")) {
                __callLogId = bundle.getLong("callLogId")
            } else {
                __callLogId = 0
            }
            return CallLogDetailFragmentArgs(__callLogId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CallLogDetailFragmentArgs {
            val __callLogId : Long?
            if (savedStateHandle.contains("callLogId")) {
                // A SavedStateHandle can hold an explicit null under the key. That case is
                // rejected with IllegalArgumentException, whereas a missing key still yields 0.
                __callLogId = savedStateHandle["callLogId"]
                if (__callLogId == null) {
                    throw IllegalArgumentException("Argument \"callLogId\" of type long does not support null values")
                }
            } else {
                __callLogId = 0
            }
            return CallLogDetailFragmentArgs(__callLogId)
        }
    }
}
