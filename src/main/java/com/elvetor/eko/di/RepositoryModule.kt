/*
 * Binds each domain repository for contacts, call logs and ringtones to its data-layer
 * implementation. Consumers receive only the interface, while Dagger constructs the matching Impl
 * class behind it.
 */
package com.elvetor.eko.di

import com.elvetor.eko.data.repository.CallLogRepositoryImpl
import com.elvetor.eko.data.repository.ContactRepositoryImpl
import com.elvetor.eko.data.repository.RingtoneRepositoryImpl
import com.elvetor.eko.domain.repository.CallLogRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.repository.RingtoneRepository
import dagger.Binds
import dagger.Module

@Module
interface RepositoryModule {

    @Binds
    fun bindContactRepository(contactRepositoryImpl: ContactRepositoryImpl): ContactRepository

    @Binds
    fun bindCallLogRepository(callLogRepositoryImpl: CallLogRepositoryImpl): CallLogRepository

    @Binds
    fun bindRingtoneRepository(ringtoneRepositoryImpl: RingtoneRepositoryImpl): RingtoneRepository

}
