/*
 * Declares the Retrofit endpoints that the remote data sources call. Each method takes its target
 * address as an @Url argument, so the caller supplies the URL for every request. Form-encoded
 * POSTs send their @Field values in the request body, while @Query values are appended to the URL.
 * Responses are converted into the model types and delivered as RxJava Observable or Single
 * streams.
 */
package com.elvetor.eko.data.remote

import com.elvetor.eko.data.remote.model.LoginData
import com.elvetor.eko.data.remote.model.LogoutData
import com.elvetor.eko.data.remote.model.SubscribeData
import com.elvetor.eko.data.remote.model.contact.ContactProfileData
import com.elvetor.eko.data.remote.model.contact.RemoteContactData
import com.elvetor.eko.data.remote.model.profile.ProfileData
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * Login and ssoLogin send the same six form fields and decode into LoginData; they differ only
     * in which URL the caller passes.
     */
    @FormUrlEncoded
    @POST
    fun login(@Url url : String?, @Field("app_id") appId : String,
              @Field("app_pwd") appPassword : String, @Field("lang") language : String,
              @Field("user_id") userId: String, @Field("login_type") loginType : String
    ) : Observable<LoginData>

    @FormUrlEncoded
    @POST
    fun ssoLogin(@Url url : String?, @Field("app_id") appId : String,
              @Field("app_pwd") appPassword : String, @Field("lang") language : String,
              @Field("user_id") userId: String, @Field("login_type") loginType : String
    ) : Observable<LoginData>

    /**
     * Returns a Single, so it emits exactly one SubscribeData or one error, unlike the
     * Observable-based login calls.
     */
    @FormUrlEncoded
    @POST
    fun subscribe(@Url url : String?,
                  @Field("user_id") userId: String,
                  @Field("message_type") messageType : String,
                  @Field("sip_user") sipUser : String,
                  @Field("device_name") deviceName : String,
                  @Field("device_token") deviceToken : String,
                  @Field("application_id") applicationId : String
    ) : Single<SubscribeData>

    @POST
    fun getProfile(@Url url : String?, @Query("app_id") appId : String,
                           @Query("app_pwd") appPassword : String,
                           @Query("user_id") userId: String,
                           @Query("lang") language : String,
                           @Query("device_token") deviceToken : String,
                           @Query("company") company : String
    ) : Observable<ProfileData>

    @FormUrlEncoded
    @POST
    fun logout(@Url url : String?, @Field("app_id") appId : String,
                  @Field("app_pwd") appPassword : String,
                  @Field("lang") lang : String,
                  @Field("user_id") userId: String
    ) : Single<LogoutData>

    /**
     * Shares the LogoutData response type with logout.
     */
    @FormUrlEncoded
    @POST
    fun unsubscribe(@Url url : String?,
               @Field("user_id") userId: String,
                    @Field("sip_user") sip_user : String
    ) : Single<LogoutData>

    /**
     * Takes the same query parameters as getProfile but issues a GET and decodes into
     * ContactProfileData.
     */
    @GET
    fun getContactProfile(@Url url : String?,
                          @Query("app_id") appId : String,
                          @Query("app_pwd") appPassword : String,
                          @Query("user_id") userId: String,
                          @Query("lang") language : String,
                          @Query("device_token") deviceToken : String,
                          @Query("company") company : String
    ) : Observable<ContactProfileData>

    /**
     * Fetches the JSON at the given URL with no extra parameters and decodes it as
     * RemoteContactData.
     */
    @GET
    fun getContactProfileJson(@Url url : String?) : Observable<RemoteContactData>
}
