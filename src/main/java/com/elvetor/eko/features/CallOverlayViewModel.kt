package com.elvetor.eko.features

import androidx.lifecycle.ViewModel
import com.elvetor.eko.app.EkoCallApp
import io.reactivex.subjects.BehaviorSubject
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

/**
 * Tells MainActivity whether to show the call bubble: true while the core holds at least one call.
 * MainActivity only shows it while it is itself in front, that is while the call screen is not.
 * Created by the default factory (no injected arguments).
 */
class CallOverlayViewModel : ViewModel() {

    /**
     * Replays the latest value, so a subscriber learns the current state at once.
     */
    val callOverlaySubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(EkoCallApp.coreContext.core.callsNb > 0)

    private val listener = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) {
            val show = core.callsNb > 0
            if (callOverlaySubject.value != show) callOverlaySubject.onNext(show)
        }
    }

    init {
        EkoCallApp.coreContext.core.addListener(listener)
    }

    override fun onCleared() {
        super.onCleared()
        EkoCallApp.coreContext.core.removeListener(listener)
    }
}
