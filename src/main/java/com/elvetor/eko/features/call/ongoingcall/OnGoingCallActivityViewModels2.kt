/*
 * Returns the activity's ViewModel store on each call, reading it when invoked.
 */
package com.elvetor.eko.features.call.ongoingcall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OnGoingCallActivityViewModels2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
