/*
 * Wraps RemoteContactDataSource and forwards calls unchanged. One call fetches contact profile
 * data with credentials and device details, and the other fetches contact data as JSON from a
 * given URL.
 */
package com.elvetor.eko.data.repository

import com.elvetor.eko.data.remote.model.contact.ContactProfileData
import com.elvetor.eko.data.remote.model.contact.RemoteContactData
import com.elvetor.eko.domain.datasource.RemoteContactDataSource

import io.reactivex.Observable

import javax.inject.Inject

class RemoteContactRepository  @Inject constructor(
    val remoteContactDataSource: RemoteContactDataSource
) {
    fun getContactProfile(
        url: String,
        appId: String,
        appPassword: String,
        userId: String,
        language: String,
        deviceToken: String,
        company: String
    ): Observable<ContactProfileData> = remoteContactDataSource.getContactProfile(url, appId, appPassword, userId, language, deviceToken, company)

    /**
     * Takes only a URL, with no credentials, and emits RemoteContactData rather than
     * ContactProfileData.
     */
    fun getContactProfileJson(url: String): Observable<RemoteContactData> = remoteContactDataSource.getContactProfileJson(url)

}
