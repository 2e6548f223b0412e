package com.elvetor.eko.features.call.ongoingcall.callstatus

import androidx.lifecycle.MutableLiveData
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.util.LinphoneUtils
import org.linphone.core.Call

/**
 * One live call as the statistics panel of the ongoing call screen shows it. The figures are read
 * from the call each time, so an instance kept in the latest CallStats stays current.
 */
class CallStatisticsData(val call: Call) : ContactDataInterface {

    private val displayName = MutableLiveData<String?>(LinphoneUtils.getDisplayName(call.remoteAddress))

    /**
     * The call's remote SIP address.
     */
    val address: String = call.remoteAddress.asStringUriOnly()

    /**
     * Seconds since the call was answered.
     */
    val duration: Int get() = call.duration

    /**
     * The call's quality from 0 (none) to 5 (best).
     */
    val quality: Float get() = call.currentQuality

    /**
     * The panel names the call by its address, so no contact is attached.
     */
    override fun getContact(): MutableLiveData<Contact>? = null

    override fun getDisplayName(): MutableLiveData<String?> = displayName
}
