/*
 * Yields the producer's creation extras when a producer exists and returns non-null; otherwise it
 * falls back to the activity's defaults.
 */
package com.elvetor.eko.features.call.ongoingcall

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OnGoingCallActivityViewModels3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
