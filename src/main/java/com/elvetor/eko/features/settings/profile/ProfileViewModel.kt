/*
 * Starts a log collection upload on the app's linphone core and turns the core's upload state
 * callbacks into LogState events on logSubject, which ProfileFragment observes. Each upload emits
 * LogUploadProgress first. It then emits LogDelivered with the URL, or LogNotDelivered, once the
 * core reports a state other than InProgress.
 */
package com.elvetor.eko.features.settings.profile

import androidx.lifecycle.ViewModel
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

class ProfileViewModel @Inject constructor(val
pHelper: PreferenceHelper) : ViewModel() {

    /**
     * A PublishSubject replays nothing, so states emitted while no fragment view is subscribed are
     * lost.
     */
    val logSubject: PublishSubject<LogState> = PublishSubject.create()
    val listener = object : CoreListenerStub() {
        override fun onLogCollectionUploadStateChanged(
            core: Core,
            state: Core.LogCollectionUploadState?,
            info: String
        ) {
            // Any state other than Delivered and InProgress, null included, is reported as not
            // delivered; only Delivered passes info on as the URL.
            if (state == Core.LogCollectionUploadState.Delivered) {
                logSubject.onNext(LogDelivered(info))
            } else if (state != Core.LogCollectionUploadState.InProgress) {
                logSubject.onNext(LogNotDelivered)
            }
        }
    }

    fun uploadLogs() {
        logSubject.onNext(LogUploadProgress)
        // Removing before adding keeps repeated uploads from registering the same listener twice,
        // which would emit each state twice.
        EkoCallApp.coreContext.core.removeListener(listener)
        EkoCallApp.coreContext.core.addListener(listener)
        EkoCallApp.coreContext.core.uploadLogCollection()
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the listener so the core no longer calls into this cleared view model.
        EkoCallApp.coreContext.core.removeListener(listener)
    }
}
