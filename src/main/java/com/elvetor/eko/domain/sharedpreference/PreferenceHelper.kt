/*
 * Declares keyed storage for strings, ints, longs and booleans, with removal by key, of
 * everything, or of everything except the language entry. Beyond the keyed calls, it takes a whole
 * profile object at once and offers getters with no key for a server URL, a default domain and
 * several configuration paths.
 */
package com.elvetor.eko.domain.sharedpreference

import com.elvetor.eko.data.remote.model.profile.ProfileData

interface PreferenceHelper {

    fun getString(key: String): String
    fun putString(key: String, value: String)
    fun getInt(key: String): Int
    fun putInt(key: String, value: Int)
    fun getLong(key: String): Long
    fun putLong(key: String, value: Long)
    fun putBoolean(key: String, value: Boolean)
    fun putBooleanCommit(key: String, value: Boolean)
    fun getBoolean(key: String): Boolean
    fun getOverlayDialogShow(key: String): Boolean
    fun clear(key: String)
    fun clearAll()
    fun clearExceptLanguage()
    fun getLanguage(key: String): String

    fun storeUserProfileData(profile: ProfileData)

    fun getXmlRpcServerUrl(): String
    fun getDefaultDomain(): String
    fun getDefaultValuesPath(): String
    fun getFactoryConfigPath(): String
    fun getConfigPath(): String
    fun getLinPhoneDefaultValuesPath(): String

}
