/*
 * Shows grouped call log entries in a RecyclerView. The ListAdapter compares submitted lists with
 * the DiffUtil callback, keyed on the call log id. onCreateViewHolder inflates the row binding,
 * and onBindViewHolder hands each item to bindCallLog. bindCallLog fills the name, call count,
 * status icon and text, name colour and date from the group's last entry. A row tap sends the
 * whole FullCallLog to callLogClickListener, and a status-button tap sends its shortNumber to
 * callClickListener.
 */
package com.elvetor.eko.features.calllog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.elvetor.eko.R
import com.elvetor.eko.data.database.entity.FullCallLog
import com.elvetor.eko.databinding.ItemCallLogBinding
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.util.TimeUtils

class CallLogAdapter(
    val pHelper: PreferenceHelper,
    val callLogClickListener: (FullCallLog) -> Unit,
    val callClickListener: (String) -> Unit
) : ListAdapter<FullCallLog, CallLogAdapter.CallLogViewHolder>(object : DiffUtil.ItemCallback<FullCallLog>() {
    /**
     * Two entries are the same row when their callLog ids match.
     */
    override fun areItemsTheSame(oldItem: FullCallLog, newItem: FullCallLog): Boolean {
        return oldItem.callLog.id == newItem.callLog.id
    }

    /**
     * Contents count as unchanged when the id and the number of grouped calls both match. A group
     * that grows from 2 to 3 calls is rebound, but other field changes are not seen here.
     */
    override fun areContentsTheSame(oldItem: FullCallLog, newItem: FullCallLog): Boolean {
        return (oldItem.callLog.id == newItem.callLog.id
                && oldItem.callLogList.size == newItem.callLogList.size)
    }
}) {

    // Read once when the adapter is created, then used for every date formatted in bindCallLog.
    val language = pHelper.getLanguage("CHOSEN_LANGUAGE")

    inner class CallLogViewHolder(private val binding: ItemCallLogBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // so the item matches the row's current place in the list.
                val item = getItem(layoutPosition)
                callLogClickListener.invoke(item)
            }

            binding.ibCallLogStatus.setOnClickListener {
                callClickListener.invoke(getItem(layoutPosition).callLog.shortNumber)
            }
        }

        // The name is the contact's first and last name, or the shortNumber when there is no
        // contact.
        fun bindCallLog(fullCallLog: FullCallLog) {
            val contact = fullCallLog.contact
            val name = if (contact == null) {
                fullCallLog.callLog.shortNumber
            } else {
                "${fullCallLog.contact.firstName} ${fullCallLog.contact.lastName}"
            }
            // A group of 3 calls shows as "Name (3)", while a single call shows only the name.
            if (fullCallLog.callLogList.size > 1) {
                binding.tvCallLogName.text = name + " (" + fullCallLog.callLogList.size + ")"
            } else {
                binding.tvCallLogName.text = name
            }
            if (fullCallLog.callLogList.isNotEmpty()) {
                // The last element of the grouped list decides the status icon, the status text
                // and the date.
                val callLogList = fullCallLog.callLogList.last()
                val isMissedCall = callLogList.status == "Missed Call"
                if (isMissedCall) {
                    binding.tvCallLogName.setTextColor(Color.parseColor("#FFFF0000"))
                    binding.ibCallLogStatus.setImageResource(R.mipmap.ic_callmiss)
                    binding.tvCallLogStatus.text =
                        binding.tvCallLogStatus.context.getString(R.string.missed_call)
                } else {
                    if (callLogList.callStatus == "Outgoing Call") {
                        binding.ibCallLogStatus.setImageResource(R.mipmap.ic_callout)
                        binding.tvCallLogStatus.text =
                            binding.tvCallLogStatus.context.getString(R.string.outgoing_call)
                    } else {
                        binding.ibCallLogStatus.setImageResource(R.mipmap.ic_callin)
                        binding.tvCallLogStatus.text =
                            binding.tvCallLogStatus.context.getString(R.string.incoming_call)
                    }
                    // The name colour is set on every non-missed bind because a recycled holder
                    // may still carry the colour from a missed-call row.
                    val isNightMode = isUsingNightModeResources(binding.tvCallLogName.context)
                    if (isNightMode) {
                        binding.tvCallLogName.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        binding.tvCallLogName.setTextColor(Color.parseColor("#000000"))
                    }
                }
                binding.tvCallLogDate.text =
                    TimeUtils.getDate(callLogList.date, language)
            }

            // With a contact, the number goes in this second line. Without one, the number is
            // already shown as the name, so a single space fills it.
            if (fullCallLog.contact != null) {
                binding.tvCallLogCompanyName.text = fullCallLog.callLog.shortNumber
            } else {
                binding.tvCallLogCompanyName.text = " "
            }

        }
    }

    // Keeps only the night bits of uiMode. Only UI_MODE_NIGHT_YES returns true; undefined or any
    // other value counts as day mode.
    private fun isUsingNightModeResources(context: Context): Boolean {
        return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    // attachToParent is false because RecyclerView attaches the row view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallLogViewHolder {
        return CallLogViewHolder(
            ItemCallLogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CallLogViewHolder, position: Int) {
        holder.bindCallLog(getItem(position))
    }
}
