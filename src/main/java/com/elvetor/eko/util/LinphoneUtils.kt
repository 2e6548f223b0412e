package com.elvetor.eko.util

import org.linphone.core.Address
import org.linphone.core.Call
import org.linphone.core.CallLog

/**
 * Small helpers over the Linphone types that the notifications, the dial pad and the call screens
 * share.
 */
object LinphoneUtils {
    /**
     * The address's display name when it has one, otherwise its user part (the number), otherwise
     * the whole URI. A null address gives "".
     */
    fun getDisplayName(address: Address?): String {
        if (address == null) return ""
        val displayName = address.displayName
        if (!displayName.isNullOrEmpty()) return displayName
        return address.username ?: address.asStringUriOnly()
    }

    /**
     * An incoming call that was never answered here.
     */
    fun isCallLogMissed(callLog: CallLog): Boolean {
        return callLog.dir == Call.Dir.Incoming && callLog.status == Call.Status.Missed
    }
}
