/*
 * Implements LoginProfileDataSource by forwarding every call unchanged to the injected ApiService,
 * which performs the HTTP request. The class holds no state beyond that service and imposes no
 * call order. The returned Rx streams are the Retrofit ones, so no request starts until a caller
 * subscribes, and errors reach the subscriber untouched.
 */
package com.elvetor.eko.data.remote.datasource

import com.elvetor.eko.data.remote.ApiService
import com.elvetor.eko.data.remote.model.LoginData
import com.elvetor.eko.data.remote.model.LogoutData
import com.elvetor.eko.data.remote.model.SubscribeData
import com.elvetor.eko.data.remote.model.profile.ProfileData
import com.elvetor.eko.domain.datasource.LoginProfileDataSource
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The ApiService arrives through constructor injection. The interface's url parameters accept
 * null, but this class only ever passes non-null strings.
 */
class LoginProfileDataSourceImpl @Inject constructor(val apiService: ApiService) : LoginProfileDataSource {
    override fun login(
        url: String,
        appId: String,
        appPassword: String,
        language: String,
        userId: String,
        loginType: String
    ): Observable<LoginData> {
        return apiService.login(url, appId, appPassword, language, userId, loginType)
    }

    override fun ssoLogin(
        url: String,
        appId: String,
        appPassword: String,
        language: String,
        userId: String,
        loginType: String
    ): Observable<LoginData> {
        return apiService.ssoLogin(url, appId, appPassword, language, userId, loginType)
    }

    /**
     * Arguments are passed in the order the interface declares them, with userId before language,
     * which differs from the order login uses.
     */
    override fun getProfile(
        url: String,
        appId: String,
        appPassword: String,
        userId: String,
        language: String,
        deviceToken: String,
        company: String
    ): Observable<ProfileData> {
        return apiService.getProfile(url, appId, appPassword, userId, language, deviceToken, company)
    }

    override fun subscribe(
        url: String,
        userId: String,
        messageType: String,
        sipUser: String,
        deviceName: String,
        deviceToken: String,
        applicationId: String
    ): Single<SubscribeData> {
        return apiService.subscribe(url, userId, messageType, sipUser, deviceName, deviceToken, applicationId)
    }

    override fun logout(
        url: String,
        appId: String,
        appPassword: String,
        lang: String,
        userId: String
    ): Single<LogoutData> {
        return apiService.logout(url, appId, appPassword, lang, userId)
    }

    /**
     * The sip_user value ends up in the sip_user form field of the unsubscribe request.
     */
    override fun unsubscribe(url: String, userId: String, sip_user: String): Single<LogoutData> {
        return apiService.unsubscribe(url, userId, sip_user)
    }

}
