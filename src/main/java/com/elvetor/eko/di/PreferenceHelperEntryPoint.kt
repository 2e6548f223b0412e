/*
 * Declares a single accessor that returns the PreferenceHelper binding.
 */
package com.elvetor.eko.di

import com.elvetor.eko.domain.sharedpreference.PreferenceHelper

interface PreferenceHelperEntryPoint {

    fun getPHelper() : PreferenceHelper

}
