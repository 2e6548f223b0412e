/*
 * Converts the edit screen's optional Contact argument between a Bundle or SavedStateHandle and a
 * typed object, always under the key "contact". Writing checks at runtime whether Contact is
 * Parcelable or Serializable and stores it in that form; if it is neither, nothing is written.
 * Reading requires Contact to be one of the two whenever the key is present, otherwise it throws
 * UnsupportedOperationException, and an absent key gives a null contact.
 */
package com.elvetor.eko.features.editcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.elvetor.eko.data.database.entity.Contact
import java.io.Serializable

data class EditContactFragmentArgs(
  val contact: Contact? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class that implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
      result.putParcelable("contact", this.contact as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
      result.putSerializable("contact", this.contact as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): EditContactFragmentArgs {
      // Uses this class's loader so the Contact class can be found when the bundle is unparcelled.
      bundle.classLoader = EditContactFragmentArgs::class.java.classLoader
      val __contact : Contact?
      if (bundle.containsKey("contact")) {
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
            Serializable::class.java.isAssignableFrom(Contact::class.java)) {
          // A key that is present but holds null also yields a null contact.
          __contact = bundle.get("contact") as Contact?
        } else {
          throw UnsupportedOperationException(Contact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __contact = null
      }
      return EditContactFragmentArgs(__contact)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditContactFragmentArgs {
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
      return EditContactFragmentArgs(__contact)
    }
  }
}
