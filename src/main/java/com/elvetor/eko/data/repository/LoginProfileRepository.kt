/*
 * Wraps LoginProfileDataSource for the session calls: login, single sign-on login, profile fetch,
 * push subscribe, logout and unsubscribe. Each method forwards its arguments in the same order and
 * returns the data source's stream unchanged. The login and profile calls return an Observable,
 * and the others return a Single. It implements no interface and is injected directly.
 */
package com.elvetor.eko.data.repository

import com.elvetor.eko.data.remote.model.LoginData
import com.elvetor.eko.data.remote.model.LogoutData
import com.elvetor.eko.data.remote.model.SubscribeData
import com.elvetor.eko.data.remote.model.profile.ProfileData
import com.elvetor.eko.domain.datasource.LoginProfileDataSource

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class LoginProfileRepository  @Inject constructor(
     val loginProfileDataSource: LoginProfileDataSource
) {

    /**
     * Its arguments are the same as ssoLogin's, but it goes to the data source's login method.
     */
    fun login(
        url: String,
        appId: String,
        appPassword: String,
        language: String,
        userId:String,
        loginType:String
    ): Observable<LoginData> = loginProfileDataSource.login(url, appId, appPassword, language, userId, loginType)

    /**
     * Same parameters and result type as login, routed to the data source's ssoLogin.
     */
    fun ssoLogin(
        url: String,
        appId: String,
        appPassword: String,
        language: String,
        userId: String,
        loginType: String
    ): Observable<LoginData> = loginProfileDataSource.ssoLogin(url, appId, appPassword, language, userId, loginType)

    /**
     * Here userId comes before language, which is not the order login uses.
     */
    fun getProfile(
        url: String,
        appId: String,
        appPassword: String,
        userId: String,
        language: String ,
        deviceToken:String,
        company:String
    ): Observable<ProfileData> = loginProfileDataSource.getProfile(url, appId, appPassword, userId, language, deviceToken, company)

    /**
     * Carries the device name and token along with the SIP user, and returns a Single rather than
     * an Observable.
     */
    fun subscribe(
        url:String,
        userId: String,
        messageType: String,
        sipUser: String,
        deviceName: String,
        deviceToken: String,
        applicationId: String
    ): Single<SubscribeData> = loginProfileDataSource.subscribe(url, userId, messageType, sipUser, deviceName, deviceToken, applicationId)

    fun logout(url: String,
               appId: String,
               appPassword: String,
               lang: String,
               userId: String
    ):Single<LogoutData> = loginProfileDataSource.logout(url, appId, appPassword, lang, userId)

    /**
     * Returns the same LogoutData type as logout, but takes only the user id and SIP user.
     */
    fun unsubscribe(
        url:String,
        userId:String,
        sip_user:String
    ):Single<LogoutData> = loginProfileDataSource.unsubscribe(url, userId, sip_user)

}
