/*
 * Maps the PreferenceHelper and Async interfaces to their implementations, so Dagger supplies
 * PreferenceHelperImpl or AsyncImpl wherever either interface is requested.
 */
package com.elvetor.eko.di

import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.util.rx.AsyncImpl
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl
import dagger.Binds
import dagger.Module

@Module
interface AppModule {

    @Binds
    fun bindPreferenceHelper(preferenceHelperImpl: PreferenceHelperImpl): PreferenceHelper

    @Binds
    fun bindAsync(asyncImpl: AsyncImpl): Async

}
