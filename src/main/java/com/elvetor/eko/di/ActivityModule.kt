/*
 * Lets Dagger supply a DialogUtilsImpl wherever the DialogUtils interface is injected.
 */
package com.elvetor.eko.di

import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.util.dialog.DialogUtilsImpl
import dagger.Binds
import dagger.Module

@Module
interface ActivityModule {

    @Binds
    fun bindDialogUtil(dialogUtilsImpl: DialogUtilsImpl): DialogUtils

}
