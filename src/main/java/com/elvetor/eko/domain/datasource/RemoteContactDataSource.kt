/*
 * Declares two remote contact fetches. The first is a credentialed profile request that emits
 * ContactProfileData. The second, getContactProfileJson, takes only a url and emits
 * RemoteContactData.
 */
package com.elvetor.eko.domain.datasource

import com.elvetor.eko.data.remote.model.contact.ContactProfileData
import com.elvetor.eko.data.remote.model.contact.RemoteContactData
import io.reactivex.Observable

interface RemoteContactDataSource {

    fun getContactProfile(
        url: String,
        appId: String,
        appPassword: String,
        userId: String,
        language: String,
        deviceToken: String,
        company: String
    ): Observable<ContactProfileData>

    fun getContactProfileJson(url: String): Observable<RemoteContactData>

}
