/*
 * Shows each call entry of one call log as a row with a formatted date and a status line, colored
 * red for missed calls and otherwise white or black depending on night mode. ListAdapter diffs
 * each submitted list through CallLogListDiffCallback: rows are matched by id and re-bound only
 * when the entries differ by equals. The language is read from preferences once, when the adapter
 * is built, and every bound row formats its date with that value through TimeUtils.getDate. A
 * language change made later is therefore seen only by a new adapter instance.
 */
package com.elvetor.eko.features.calllogdetail

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvetor.eko.R
import com.elvetor.eko.data.database.entity.CallLogList
import com.elvetor.eko.databinding.ItemCallLogDetailBinding
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CallLogDetailAdapter(
    val pHelper: PreferenceHelper
) : ListAdapter<CallLogList, CallLogDetailAdapter.CallLogDetailViewHolder>(CallLogListDiffCallback()) {

    /**
     * Cached for the adapter's lifetime, whereas getDate reads the preference again on every call.
     */
    val language = pHelper.getLanguage("CHOSEN_LANGUAGE")

    inner class CallLogDetailViewHolder(val binding: ItemCallLogDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindCallLogList(callLog: CallLogList) = with(binding) {
            tvCallLogDetailDate.text = TimeUtils.getDate(callLog.date, language)
            // Statuses are matched against exact English literals. Any status other than "Missed
            // Call" takes the else branch, and any callStatus other than "Incoming Call" is shown
            // as outgoing.
            if (callLog.status == "Missed Call") {
                tvCallLogDetailStatusDuration.setTextColor(Color.parseColor("#ff0000"))
                tvCallLogDetailStatusDuration.text = tvCallLogDetailStatusDuration.context.getString(R.string.missed_call)
            } else {
                if (isUsingNightModeResources(tvCallLogDetailStatusDuration.context)) {
                    tvCallLogDetailStatusDuration.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    tvCallLogDetailStatusDuration.setTextColor(Color.parseColor("#000000"))
                }
                val str: String =
                    if (callLog.callStatus == "Incoming Call") tvCallLogDetailStatusDuration.context.getString(R.string.incoming_call) else tvCallLogDetailStatusDuration.context.getString(R.string.outgoing_call)

                // The duration is appended in parentheses only when it is non-empty. For example,
                // a duration of "01:05" gives "<incoming text> (01:05)", and an empty one leaves
                // just the localized label.
                if (callLog.duration.isNotEmpty()) {
                    tvCallLogDetailStatusDuration.text = "$str (${callLog.duration})"
                } else {
                    tvCallLogDetailStatusDuration.text = str
                }
            }
        }
    }

    private class CallLogListDiffCallback : DiffUtil.ItemCallback<CallLogList>() {
        /**
         * Identity by id lets DiffUtil recognise the same entry across lists, while
         * areContentsTheSame decides, via equals, whether that row needs re-binding.
         */
        override fun areItemsTheSame(oldItem: CallLogList, newItem: CallLogList): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CallLogList, newItem: CallLogList): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallLogDetailViewHolder =
        CallLogDetailViewHolder(
            ItemCallLogDetailBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun onBindViewHolder(holder: CallLogDetailViewHolder, position: Int) {
        val callLogList = getItem(position)
        holder.bindCallLogList(callLogList)
    }

    /**
     * Formats as day-month-year with 24-hour time, then adds a suffix. With language "EN" the
     * suffix is AM or PM from HOUR_OF_DAY, so 11:59 gives "AM" and 12:00 or 13:30 gives "PM". Any
     * other language gets the fixed literal.
     */
    fun getDate(millisecond: Long): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = millisecond
        val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm")
        val dFormat: String = if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") {
            if (calendar[Calendar.HOUR_OF_DAY] >= 12) "PM" else "AM"
        } else {
            "น."
        }
        return formatter.format(calendar.time) + " " + dFormat
    }

    private fun isUsingNightModeResources(context: Context): Boolean {
        // Masks uiMode down to its night bits. Only UI_MODE_NIGHT_YES returns true, so undefined
        // or unexpected values fall back to the black light-mode text.
        return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }
}
