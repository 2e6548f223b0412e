/*
 * Binds the domain data source interfaces to their remote implementations, so consumers depend
 * only on LoginProfileDataSource and RemoteContactDataSource. With @Binds, Dagger must be able to
 * construct each Impl itself, for example through an @Inject constructor.
 */
package com.elvetor.eko.di

import com.elvetor.eko.data.remote.datasource.LoginProfileDataSourceImpl
import com.elvetor.eko.data.remote.datasource.RemoteContactDataSourceImpl
import com.elvetor.eko.domain.datasource.LoginProfileDataSource
import com.elvetor.eko.domain.datasource.RemoteContactDataSource
import dagger.Binds
import dagger.Module

@Module
interface DataSourceModule {

    @Binds
    fun bindsLoginProfileDataSource(loginProfileDataSourceImpl: LoginProfileDataSourceImpl): LoginProfileDataSource

    @Binds
    fun bindsRemoteContactDataSource(remoteContactDataSourceImpl: RemoteContactDataSourceImpl): RemoteContactDataSource

}
