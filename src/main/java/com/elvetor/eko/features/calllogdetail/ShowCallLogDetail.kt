/*
 * State that carries a loaded call log record for display.
 */
package com.elvetor.eko.features.calllogdetail

import com.elvetor.eko.data.database.entity.FullCallLog

data class ShowCallLogDetail(
    val fullCallLog: FullCallLog
) : CallLogDetailState()
