/*
 * Declares the remote account operations as RxJava streams. Login, SSO login and profile reads use
 * Observable, so each may emit more than once. Subscribe, logout and unsubscribe use Single and
 * emit exactly one result or an error. Every method takes its target url as its first argument.
 */
package com.elvetor.eko.domain.datasource

import com.elvetor.eko.data.remote.model.LoginData
import com.elvetor.eko.data.remote.model.LogoutData
import com.elvetor.eko.data.remote.model.SubscribeData
import com.elvetor.eko.data.remote.model.profile.ProfileData
import io.reactivex.Observable
import io.reactivex.Single

interface LoginProfileDataSource {

    /**
     * login and ssoLogin have identical parameter lists and result types, so a caller picks
     * between them only by which endpoint to hit.
     */
    fun login(
        url: String,
        appId: String,
        appPassword: String,
        language: String,
        userId: String,
        loginType: String
    ): Observable<LoginData>

    fun ssoLogin(
        url: String,
        appId: String,
        appPassword: String,
        language: String,
        userId: String,
        loginType: String
    ): Observable<LoginData>

    fun getProfile(
        url: String,
        appId: String,
        appPassword: String,
        userId: String,
        language: String,
        deviceToken: String,
        company: String
    ): Observable<ProfileData>

    /**
     * subscribe and unsubscribe take no appId or appPassword, unlike login, getProfile and logout.
     */
    fun subscribe(
        url: String,
        userId: String,
        messageType: String,
        sipUser: String,
        deviceName: String,
        deviceToken: String,
        applicationId: String
    ): Single<SubscribeData>

    fun logout(url: String, appId: String, appPassword: String, lang: String, userId: String): Single<LogoutData>

    fun unsubscribe(url: String, userId: String, sip_user: String): Single<LogoutData>

}
