/*
 * Wraps a list of CallStatisticsData entries as one OutGoingCallState value.
 */
package com.elvetor.eko.features.call.outgoingcall

import com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatisticsData

data class CallStats(val statsList : List<CallStatisticsData>) : OutGoingCallState()
