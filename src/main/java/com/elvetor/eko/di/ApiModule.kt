package com.elvetor.eko.di

import android.content.Context
import com.elvetor.eko.data.remote.ApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Named

@Module
class ApiModule {

    /**
     * A plain client with no timeouts set, so OkHttp's defaults apply to every ApiService call.
     * When the system property app.api.url is set (tests and tries), every request goes to that
     * server instead (the API replacement in stubs/api-server), with the host it was meant for
     * kept in its Host header; unset, no interceptor is added.
     */
    @Provides
    fun providesOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        val builder = OkHttpClient.Builder()
        System.getProperty("app.api.url")?.let { HttpUrl.get(it) }?.let { to ->
            builder.addInterceptor { chain ->
                val meant = chain.request().url()
                val url = meant.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port())
                chain.proceed(chain.request().newBuilder().url(url.build()).header("Host", meant.host()).build())
            }
        }
        return builder.build()
    }

    /**
     * KotlinJsonAdapterFactory builds adapters by reflection, so Kotlin constructor defaults and
     * nullability are honoured when parsing.
     */
    @Provides
    fun providesMoshi() = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()!!

    @Provides
    fun providesRetrofit(
        @Named("base_url") baseUrl: String,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // With create(), each RxJava call runs on the thread that subscribes. asLenient lets Moshi
        // accept JSON that strict parsing would reject.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }

    @Provides
    fun providesApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Retrofit requires a base URL ending in "/" and throws IllegalArgumentException otherwise.
     */
    @Provides
    @Named("base_url")
    fun providesBaseUrl() = "https://api.service.example/"

}
