/*
 * Carries the four dial pad navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the property names as keys. Both readers treat each argument the same
 * way: a missing key falls back to the constructor default (false or ""), while a key that is
 * present with a null value throws IllegalArgumentException. Values written by toBundle or
 * toSavedStateHandle read back unchanged through the matching factory.
 */
package com.elvetor.eko.features.dialpad

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DialPadFragmentArgs(
  val fromOngoingCall: Boolean = false,
  val isTransferCall: Boolean = false,
  val isAddCall: Boolean = false,
  val shortNumber: String = ""
) : NavArgs {
  /**
   * Writes every argument, defaults included, so fromBundle always finds all four keys.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromOngoingCall", this.fromOngoingCall)
    result.putBoolean("isTransferCall", this.isTransferCall)
    result.putBoolean("isAddCall", this.isAddCall)
    result.putString("shortNumber", this.shortNumber)
    return result
  }

  /**
   * Mirrors toBundle for ViewModel saved state, using the same key strings.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromOngoingCall", this.fromOngoingCall)
    result.set("isTransferCall", this.isTransferCall)
    result.set("isAddCall", this.isAddCall)
    result.set("shortNumber", this.shortNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DialPadFragmentArgs {
      // Points unparcelling at this class's loader before any value is read.
      bundle.classLoader = DialPadFragmentArgs::class.java.classLoader
      // The explicit containsKey keeps the missing-key default identical to the constructor
      // default.
      val _fromOngoingCall : Boolean
      if (bundle.containsKey("fromOngoingCall")) {
        _fromOngoingCall = bundle.getBoolean("fromOngoingCall")
      } else {
        _fromOngoingCall = false
      }
      val _isTransferCall : Boolean
      if (bundle.containsKey("isTransferCall")) {
        _isTransferCall = bundle.getBoolean("isTransferCall")
      } else {
        _isTransferCall = false
      }
      val _isAddCall : Boolean
      if (bundle.containsKey("isAddCall")) {
        _isAddCall = bundle.getBoolean("isAddCall")
      } else {
        _isAddCall = false
      }
      // Nullable only until checked, because Bundle.getString can return null.
      val _shortNumber : String?
      if (bundle.containsKey("shortNumber")) {
        _shortNumber = bundle.getString("shortNumber")
        // A key stored with an explicit null is rejected rather than treated as missing, so
        // {shortNumber: null} throws while {} yields "".
        if (_shortNumber == null) {
          throw IllegalArgumentException("Argument \"shortNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        _shortNumber = ""
      }
      return DialPadFragmentArgs(_fromOngoingCall, _isTransferCall, _isAddCall, _shortNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DialPadFragmentArgs {
      // SavedStateHandle values come back as nullable, so a present-but-null Boolean has to be
      // rejected by hand, unlike the Bundle path where getBoolean cannot return null.
      val _fromOngoingCall : Boolean?
      if (savedStateHandle.contains("fromOngoingCall")) {
        _fromOngoingCall = savedStateHandle["fromOngoingCall"]
        if (_fromOngoingCall == null) {
          throw IllegalArgumentException("Argument \"fromOngoingCall\" of type boolean does not support null values")
        }
      } else {
        _fromOngoingCall = false
      }
      val _isTransferCall : Boolean?
      if (savedStateHandle.contains("isTransferCall")) {
        _isTransferCall = savedStateHandle["isTransferCall"]
        if (_isTransferCall == null) {
          throw IllegalArgumentException("Argument \"isTransferCall\" of type boolean does not support null values")
        }
      } else {
        _isTransferCall = false
      }
      val _isAddCall : Boolean?
      if (savedStateHandle.contains("isAddCall")) {
        _isAddCall = savedStateHandle["isAddCall"]
        if (_isAddCall == null) {
          throw IllegalArgumentException("Argument \"isAddCall\" of type boolean does not support null values")
        }
      } else {
        _isAddCall = false
      }
      // Same present-but-null rule as fromBundle, so the two sources behave alike.
      val _shortNumber : String?
      if (savedStateHandle.contains("shortNumber")) {
        _shortNumber = savedStateHandle["shortNumber"]
        if (_shortNumber == null) {
          throw IllegalArgumentException("Argument \"shortNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        _shortNumber = ""
      }
      return DialPadFragmentArgs(_fromOngoingCall, _isTransferCall, _isAddCall, _shortNumber)
    }
  }
}
