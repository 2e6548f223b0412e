/*
 * Builds the NavDirections for leaving the contact detail screen, either to the dial pad or to
 * contact editing. The companion factories wrap their arguments in private data classes. Each
 * class reports an action id from R and packs its arguments into a Bundle when the navigation
 * framework asks for them.
 */
package com.elvetor.eko.features.contactdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvetor.eko.R
import com.elvetor.eko.data.database.entity.Contact
import java.io.Serializable

class ContactDetailFragmentDirections private constructor() {
  companion object {
    /**
     * Every parameter has a default, so a call with no arguments sends an empty shortNumber and
     * sets every flag to false.
     */
    fun actionContactDetailToDialPad(
      shortNumber: String = "",
      fromOngoingCall: Boolean = false,
      isTransferCall: Boolean = false,
      isAddCall: Boolean = false
    ): NavDirections = ActionContactDetailToDialPad(shortNumber, fromOngoingCall, isTransferCall,
        isAddCall)

    fun actionContactDetailToEditContact(contact: Contact? = null): NavDirections =
        ActionContactDetailToEditContact(contact)
  }

  private data class ActionContactDetailToDialPad(
    val shortNumber: String = "",
    val fromOngoingCall: Boolean = false,
    val isTransferCall: Boolean = false,
    val isAddCall: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_contact_detail_to_dial_pad

    /**
     * Each field is stored under a key equal to its property name.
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

  private data class ActionContactDetailToEditContact(
    val contact: Contact? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_contact_detail_to_edit_contact

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Uses the same Parcelable-then-Serializable choice as ContactDetailFragmentArgs.toBundle.
        // A null contact is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
          result.putParcelable("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
          result.putSerializable("contact", this.contact as Serializable?)
        }
        return result
      }
  }
}
