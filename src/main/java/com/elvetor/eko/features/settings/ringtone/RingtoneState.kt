/*
 * Base type for the states the ringtone screen renders; ShowRingtone is one of them.
 */
package com.elvetor.eko.features.settings.ringtone

sealed class RingtoneState
