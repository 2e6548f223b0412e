/*
 * Contract for querying call state and for releasing an implementation through destroy.
 */
package com.elvetor.eko.util

interface PhoneStateInterface {
    fun isInCall(): Boolean
    fun isGsmCallRunning(): Boolean
    fun destroy()
}
