package com.elvetor.eko.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

/**
 * Reports the device's own (GSM) calls, read from TelephonyManager. Without READ_PHONE_STATE the
 * state can't be read and no call is reported.
 */
class PhoneStateImpl(private val context: Context) : PhoneStateInterface {
    private val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    private fun callState(): Int {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return TelephonyManager.CALL_STATE_IDLE
        }
        return telephonyManager.callState
    }

    /**
     * A GSM call is off hook: dialling, active or on hold.
     */
    override fun isInCall(): Boolean = callState() == TelephonyManager.CALL_STATE_OFFHOOK

    /**
     * A GSM call is ringing or off hook.
     */
    override fun isGsmCallRunning(): Boolean = callState() != TelephonyManager.CALL_STATE_IDLE

    // Nothing is registered, so there is nothing to release.
    override fun destroy() {}
}
