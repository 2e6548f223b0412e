/*
 * Builds the navigation directions for the three actions that leave the contact screen: add
 * contact, contact detail and dial pad. Callers use only the companion factory methods. Each
 * factory returns a private data class or an ActionOnlyNavDirections. When the navigation
 * component calls getArguments, those objects pack their values into a Bundle under fixed string
 * keys.
 */
package com.elvetor.eko.features.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvetor.eko.R
import com.elvetor.eko.data.database.entity.Contact
import java.io.Serializable

class ContactFragmentDirections private constructor() {
  private data class ActionContactToContactDetail(
    public val contact: Contact? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_contact_to_contact_detail

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Contact is stored as a Parcelable if its class implements Parcelable, otherwise as a
        // Serializable. If it is neither, the bundle is returned empty. A null contact is written
        // as a null value under "contact".
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
          result.putParcelable("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
          result.putSerializable("contact", this.contact as Serializable?)
        }
        return result
      }
  }

  private data class ActionContactToDialPad(
    public val shortNumber: String = "",
    public val fromOngoingCall: Boolean = false,
    public val isTransferCall: Boolean = false,
    public val isAddCall: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_contact_to_dial_pad

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // All four values are always written, so the defaults (an empty string and false) reach
        // the destination when the caller passes nothing.
        result.putString("shortNumber", this.shortNumber)
        result.putBoolean("fromOngoingCall", this.fromOngoingCall)
        result.putBoolean("isTransferCall", this.isTransferCall)
        result.putBoolean("isAddCall", this.isAddCall)
        return result
      }
  }

  public companion object {
    /**
     * This action carries no arguments, so the plain ActionOnlyNavDirections is enough.
     */
    public fun actionContactToAddContact(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contact_to_add_contact)

    public fun actionContactToContactDetail(contact: Contact? = null): NavDirections =
        ActionContactToContactDetail(contact)

    public fun actionContactToDialPad(
      shortNumber: String = "",
      fromOngoingCall: Boolean = false,
      isTransferCall: Boolean = false,
      isAddCall: Boolean = false
    ): NavDirections = ActionContactToDialPad(shortNumber, fromOngoingCall, isTransferCall, isAddCall)
  }
}
