/*
 * Reads the ringtone list once as a Single, writes a list or a single entry through Completables,
 * and fetches the one ringtone in use.
 */
package com.elvetor.eko.domain.repository

import com.elvetor.eko.data.database.entity.Ringtone
import io.reactivex.Completable
import io.reactivex.Single

interface RingtoneRepository {

    val ringtone: Single<List<Ringtone>>

    fun updateRingtone(ringtoneList: List<Ringtone>): Completable

    fun getUsedRingtone(): Single<Ringtone>

    fun insertRingtone(ringtone: Ringtone): Completable

}
