/*
 * Call-status variant that shows a single icon given as a drawable resource.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus

import androidx.annotation.DrawableRes

data class StatusIcon(
    @DrawableRes val drawableId: Int
) : CallStatusState()
