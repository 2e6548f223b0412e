/*
 * Contract for supplying a view with an observable contact and display name; the group-chat avatar
 * is off unless an implementation overrides it.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus

import androidx.lifecycle.MutableLiveData
import com.elvetor.eko.data.database.entity.Contact

interface ContactDataInterface {

    fun getShowGroupChatAvatar(): Boolean {
        return false
    }

    fun getContact() : MutableLiveData<Contact>?
    fun getDisplayName() : MutableLiveData<String?>?
}
