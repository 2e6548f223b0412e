/*
 * Serves the RingtoneRepository interface by forwarding to RingtoneDao, covering insert, list, the
 * ringtone in use and batch update.
 */
package com.elvetor.eko.data.repository

import com.elvetor.eko.data.database.dao.RingtoneDao
import com.elvetor.eko.data.database.entity.Ringtone
import com.elvetor.eko.domain.repository.RingtoneRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class RingtoneRepositoryImpl @Inject constructor(val ringtoneDao: RingtoneDao) : RingtoneRepository {
    override fun insertRingtone(ringtone: Ringtone): Completable {
        return ringtoneDao.insertRingtone(ringtone)
    }

    /**
     * Each read of this property calls the DAO again, so every access builds a new Single.
     */
    override val ringtone: Single<List<Ringtone>>
        get() = ringtoneDao.getRingtone()

    override fun getUsedRingtone(): Single<Ringtone> {
        return ringtoneDao.getUsedRingtone()
    }

    override fun updateRingtone(ringtoneList: List<Ringtone>): Completable {
        return ringtoneDao.updateRingtone(ringtoneList)
    }
}
