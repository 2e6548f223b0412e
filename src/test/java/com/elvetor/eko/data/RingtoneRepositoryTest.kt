/*
 * Inserts two ringtones, then swaps which one is used in a single updateRingtone call, as the
 * ringtone screen does. It checks the result through getUsedRingtone and through the flags in
 * table order.
 */
package com.elvetor.eko.data

import android.app.Application

import com.elvetor.eko.data.database.entity.Ringtone
import com.elvetor.eko.data.repository.RingtoneRepositoryImpl
import com.elvetor.eko.di.DatabaseModule

import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RingtoneRepositoryTest {

    @Test
    fun selectingARingtoneMarksItUsedAndTheOldOneUnused() {
        val module = DatabaseModule()
        val ringtones = RingtoneRepositoryImpl(
            module.providesRingtoneDao(module.providesContactDatabase(RuntimeEnvironment.getApplication())))
        ringtones.insertRingtone(Ringtone(name = "Bell", path = "/r/bell.wav", index = 0, isUsed = true)).blockingAwait()
        ringtones.insertRingtone(Ringtone(name = "Chime", path = "/r/chime.wav", index = 1, isUsed = false)).blockingAwait()
        // The destructuring relies on the read returning Bell first and Chime second.
        val (bell, chime) = ringtones.ringtone.subscribeOn(Schedulers.io()).blockingGet()

        // As RingtoneViewModel.setRingtone does: the new one used, the current one no longer.
        bell.isUsed = false
        // One update carries both rows, so at no point are two ringtones stored as used.
        ringtones.updateRingtone(listOf(chime.copy(isUsed = true), bell)).blockingAwait()

        // getUsedRingtone returns the single row now flagged as used.
        assertEquals("Chime", ringtones.getUsedRingtone().subscribeOn(Schedulers.io()).blockingGet().name)
        // Flags in read order, Bell then Chime: only Chime is marked as used now.
        assertEquals(listOf(false, true), ringtones.ringtone.subscribeOn(Schedulers.io()).blockingGet().map { it.isUsed })
    }
}
