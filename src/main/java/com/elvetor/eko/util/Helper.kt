/*
 * Reports whether Google Play services is usable on the device. It returns true only when the
 * availability check yields SUCCESS.
 */
package com.elvetor.eko.util

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object Helper {


    fun checkPlayServices(context: Context): Boolean {
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        if (resultCode != ConnectionResult.SUCCESS) {
            // The result is not acted upon; only availability is reported
            GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)
            return false
        }
        return true
    }
}
