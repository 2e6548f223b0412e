/*
 * Stores settings and the signed-in user's profile in one private SharedPreferences file, and
 * builds file paths under the app's files directory. Reads return a fixed default when a key is
 * missing. Writes go through a single editor that is created once. Each put method stages its
 * change and then applies it, while storeUserProfileData and clearExceptLanguage stage many
 * changes and apply them in one batch. clearExceptLanguage removes only the keys it lists, so
 * every other key remains, whereas clearAll empties the whole file.
 */
package com.elvetor.eko.util.sharedpreference

import android.content.Context
import android.content.SharedPreferences

import com.elvetor.eko.data.remote.model.profile.ProfileData
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PreferenceHelperImpl @Inject constructor(@ApplicationContext val context: Context) : PreferenceHelper {

    private val sp = context.getSharedPreferences("ekocall-linphone", Context.MODE_PRIVATE)
    /**
     * All write methods except clear share this editor; every one of them ends with apply or
     * commit, so staged edits do not carry over between calls.
     */
    private val editor: SharedPreferences.Editor = sp.edit()

    override fun putString(key: String, value: String) {
        editor.putString(key, value)
        editor.apply()
    }

    override fun getString(key: String): String {
        // The !! holds because the default is non-null. If the key holds a value of another type,
        // getString throws ClassCastException.
        return sp.getString(key, "")!!
    }

    override fun getLong(key: String): Long {
        return sp.getLong(key, 0L)
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value)
        editor.apply()
    }

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    override fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * commit writes to disk synchronously and returns whether it succeeded; that result is ignored
     * here. Use this method when the value must be persisted before execution continues.
     */
    override fun putBooleanCommit(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.commit()
    }

    override fun getBoolean(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    override fun getOverlayDialogShow(key: String): Boolean {
        // A missing key reads as true here, unlike getBoolean, where it reads as false.
        return sp.getBoolean(key, true)
    }

    override fun clear(key: String) {
        // Uses a fresh editor rather than the shared one; removing a key that is absent has no
        // effect.
        val localEditor = sp.edit()
        localEditor.remove(key)
        localEditor.apply()

        localEditor.apply()
    }

    override fun clearAll() {
        // Removes every key in this preference file, not just the user keys.
        editor.clear()
        editor.apply()
    }

    override fun clearExceptLanguage() {
        // Each profile key written by storeUserProfileData appears in this list, so a new profile
        // field also needs a matching remove here.
        editor.remove("IS_LOGIN")
        editor.remove("USER_ID")
        editor.remove("USER_EMAIL")
        editor.remove("USER_DEVICE_TOKEN")
        editor.remove("USER_FIRST_NAME")
        editor.remove("USER_LAST_NAME")
        editor.remove("USER_COMPANY_ID")
        editor.remove("USER_COMPANY_NAME")
        editor.remove("USER_TELEPHONE")
        editor.remove("USER_MOBILE")
        editor.remove("USER_SHORT_NUMBER")
        editor.remove("USER_CLASS_OF_SERVICE")
        editor.remove("USER_SIP_DOMAIN")
        editor.remove("USER_SIP_PASSWORD")
        editor.remove("USER_SIP_SERVER")
        editor.remove("USER_SIP_SERVER_PORT")
        editor.remove("USER_SIP_PROTOCOL")
        editor.remove("USER_SIP")
        editor.remove("USER_SIP_AUTH_NAME")
        editor.remove("BASE_URL")
        editor.remove("CONTACT_SYNC_IN_PROGRESS")
        editor.remove("LAST_UPDATED_DATE")
        editor.apply()
    }

    override fun getLanguage(key: String): String {
        // Falls back to "EN" when no value is stored under the key.
        return sp.getString(key, "EN")!!
    }

    override fun getLinPhoneDefaultValuesPath(): String {
        // These paths do not depend on stored data. For example, if filesDir is /x/files, this
        // returns /x/files/assistant_linphone_default_values.
        return "${context.filesDir.absolutePath}/assistant_linphone_default_values"
    }

    override fun getDefaultValuesPath(): String {
        return "${context.filesDir.absolutePath}/assistant_default_values"
    }

    override fun getConfigPath(): String {
        // Differs from getFactoryConfigPath only by the leading dot in the file name.
        return "${context.filesDir.absolutePath}/.linphonerc"
    }

    override fun getFactoryConfigPath(): String {
        return "${context.filesDir.absolutePath}/linphonerc"
    }

    override fun storeUserProfileData(profile: ProfileData) {
        // Writes all profile fields in one apply. IS_LOGIN, BASE_URL and the sync keys are left
        // untouched.
        editor.putString("USER_ID", profile.userId)
        editor.putString("USER_EMAIL", profile.email)
        editor.putString("USER_DEVICE_TOKEN", profile.deviceToken)
        editor.putString("USER_FIRST_NAME", profile.firstName)
        editor.putString("USER_LAST_NAME", profile.lastName)
        editor.putString("USER_COMPANY_ID", profile.companyId)
        editor.putString("USER_COMPANY_NAME", profile.companyName)
        editor.putString("USER_TELEPHONE", profile.telephone)
        editor.putString("USER_MOBILE", profile.mobile)
        editor.putString("USER_SHORT_NUMBER", profile.shortNumber)
        editor.putString("USER_CLASS_OF_SERVICE", profile.classOfService)
        editor.putString("USER_SIP_DOMAIN", profile.sipDomain)
        editor.putString("USER_SIP_PASSWORD", profile.sipPassword)
        editor.putString("USER_SIP_SERVER", profile.sipServer)
        editor.putString("USER_SIP_SERVER_PORT", profile.sipServerPort)
        editor.putString("USER_SIP_PROTOCOL", profile.sipProtocol)
        editor.putString("USER_SIP", profile.sipUser)
        editor.putString("USER_SIP_AUTH_NAME", profile.sipAuthenticationName)
        editor.apply()
    }

    override fun getDefaultDomain(): String {
        // Returns a constant and never reads the preferences.
        return "sip.linphone.org"
    }

    override fun getXmlRpcServerUrl(): String {
        return "xmlrpc_url"
    }
}
