/*
 * Carries the ringtone list as a state for the ringtone screen.
 */
package com.elvetor.eko.features.settings.ringtone

import com.elvetor.eko.data.database.entity.Ringtone

data class ShowRingtone(val ringToneList:List<Ringtone>): RingtoneState()
