/*
 * Returns the activity's default ViewModel factory on each call, reading it from the activity when
 * invoked.
 */
package com.elvetor.eko.features.call.ongoingcall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OnGoingCallActivityViewModels1(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
