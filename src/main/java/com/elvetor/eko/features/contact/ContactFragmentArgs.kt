/*
 * Holds the contact screen's single navigation argument, a flag for whether the screen was opened
 * from an ongoing call. The flag is converted to and from a Bundle or a SavedStateHandle under the
 * key fromOngoingCall.
 */
package com.elvetor.eko.features.contact

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContactFragmentArgs(
    val fromOngoingCall: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromOngoingCall", this.fromOngoingCall)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromOngoingCall", this.fromOngoingCall)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactFragmentArgs {
            bundle.setClassLoader(ContactFragmentArgs::class.java.classLoader)
            val __fromOngoingCall : Boolean
            // A missing key gives false instead of an error, so navigation that passes no
            // arguments still works.
            if (bundle.containsKey("fromOngoingCall")) {
                __fromOngoingCall = bundle.getBoolean("fromOngoingCall")
            } else {
                __fromOngoingCall = false
            }
            return ContactFragmentArgs(__fromOngoingCall)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContactFragmentArgs {
            val __fromOngoingCall : Boolean?
            if (savedStateHandle.contains("fromOngoingCall")) {
                __fromOngoingCall = savedStateHandle["fromOngoingCall"]
                // Unlike fromBundle, this rejects a key that is present with a null value, because
                // the flag is a non-null Boolean. An absent key still gives false.
                if (__fromOngoingCall == null) {
                    throw IllegalArgumentException("Argument \"fromOngoingCall\" of type boolean does not support null values")
                }
            } else {
                __fromOngoingCall = false
            }
            return ContactFragmentArgs(__fromOngoingCall)
        }
    }
}
