/*
 * Implements RemoteContactDataSource as a thin pass-through to the injected ApiService. It returns
 * Retrofit Observables both for the parameterised contact profile query and for a raw JSON fetch
 * by URL, and keeps no state of its own.
 */
package com.elvetor.eko.data.remote.datasource

import com.elvetor.eko.data.remote.ApiService
import com.elvetor.eko.data.remote.model.contact.ContactProfileData
import com.elvetor.eko.data.remote.model.contact.RemoteContactData
import com.elvetor.eko.domain.datasource.RemoteContactDataSource
import io.reactivex.Observable
import javax.inject.Inject

class RemoteContactDataSourceImpl @Inject constructor(val apiService: ApiService): RemoteContactDataSource {
    override fun getContactProfile(url: String, appId: String, appPassword: String, userId: String, language: String, deviceToken: String, company: String): Observable<ContactProfileData> {
        return apiService.getContactProfile(url, appId, appPassword, userId, language, deviceToken, company)
    }

    /**
     * The whole address comes from the caller.
     */
    override fun getContactProfileJson(url: String): Observable<RemoteContactData> {
        return apiService.getContactProfileJson(url)
    }

}
