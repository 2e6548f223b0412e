/*
 * Carries an optional Contact between the contact detail screen and either a navigation Bundle or
 * a SavedStateHandle, always under the key "contact". toBundle and toSavedStateHandle write the
 * value, and fromBundle and fromSavedStateHandle read it back, so both sides must use that same
 * key. Each path checks at runtime whether Contact is Parcelable or Serializable to decide how the
 * value is stored.
 */
package com.elvetor.eko.features.contactdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.elvetor.eko.data.database.entity.Contact
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ContactDetailFragmentArgs(

  val contact: Contact? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first. If Contact is neither Parcelable nor Serializable, nothing is
    // put and the key stays absent, so fromBundle later returns a null contact.
    if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
      result.putParcelable("contact", this.contact as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
      result.putSerializable("contact", this.contact as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
      result.set("contact", this.contact as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
      result.set("contact", this.contact as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContactDetailFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the Contact class when it is read back.
      bundle.classLoader = ContactDetailFragmentArgs::class.java.classLoader
      val __contact : Contact?
      if (bundle.containsKey("contact")) {
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
            Serializable::class.java.isAssignableFrom(Contact::class.java)) {
          // A key that is present but mapped to null still gives a null contact, because the cast
          // is to Contact?.
          __contact = bundle.get("contact") as Contact?
        } else {
          throw UnsupportedOperationException(Contact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __contact = null
      }
      return ContactDetailFragmentArgs(__contact)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ContactDetailFragmentArgs {
      val __contact : Contact?
      if (savedStateHandle.contains("contact")) {
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
            Serializable::class.java.isAssignableFrom(Contact::class.java)) {
          __contact = savedStateHandle.get<Contact?>("contact")
        } else {
          throw UnsupportedOperationException(Contact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __contact = null
      }
      return ContactDetailFragmentArgs(__contact)
    }
  }
}
