package com.elvetor.eko.features.settings.ringtone

import androidx.lifecycle.ViewModel
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.data.database.entity.Ringtone
import com.elvetor.eko.domain.repository.RingtoneRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Loads the ringtone list and switches which entry is marked as used, pushing results to
 * ringtoneSubject.
 */
class RingtoneViewModel @Inject constructor(
    val ringtoneRepository: RingtoneRepository,
    val async: Async,
    val pHelper: PreferenceHelper
) : ViewModel() {

    val ringtoneSubject = PublishSubject.create<RingtoneState>()
    private var currentRingtone: Ringtone? = null
    private val compositeDisposable = CompositeDisposable()

    fun getRingtone() {
        compositeDisposable.add(
            ringtoneRepository.ringtone
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe(
                    { list ->
                        // remember the ringtone currently marked as used
                        list.forEach {
                            // If several entries are flagged as used, the last one in the list
                            // wins.
                            if (it.isUsed) currentRingtone = it
                        }
                        ringtoneSubject.onNext(ShowRingtone(list))
                    },
                    {  }
                )
        )
    }

    fun setRingtone(ringtone: Ringtone) {
        // mark the chosen ringtone as used and the previous one as unused
        val updatedCurrentRingtone = ringtone.copy(isUsed = true)
        // The previous entry, if any, is changed in place, then sent before the new one so both
        // rows are written in one update and the chosen row ends used even when it is the same.
        currentRingtone?.isUsed = false
        val updateList = listOfNotNull(currentRingtone, updatedCurrentRingtone)
        compositeDisposable.add(
            ringtoneRepository.updateRingtone(updateList)
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe(
                    {
                        // The preference, the core ring and the cached entry are only updated
                        // after the repository write succeeds.
                        pHelper.putString("DEFAULT_RINGTONE", updatedCurrentRingtone.name)
                        EkoCallApp.coreContext.core.setRing(updatedCurrentRingtone.path)
                        currentRingtone = updatedCurrentRingtone
                    },
                    { }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops any pending load or update, so their callbacks never run after the
        // ViewModel is cleared.
        compositeDisposable.dispose()
    }
}
