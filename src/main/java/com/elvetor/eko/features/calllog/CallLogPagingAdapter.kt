/*
 * Turns paged call-log groups into list rows and hands row taps back to the screen through the
 * three constructor callbacks. The diff callback treats rows with the same call-log id as the same
 * item. It rebinds them only when the id, the number of grouped calls or the delete-button flag
 * changes. onCreateViewHolder inflates a row, and each holder attaches its click listeners once.
 * bindCallLog then rewrites every field on each bind, using the language read at construction to
 * format the date.
 */
package com.elvetor.eko.features.calllog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvetor.eko.R
import com.elvetor.eko.data.database.entity.FullCallLog
import com.elvetor.eko.databinding.ItemCallLogBinding
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.visible
import com.elvetor.eko.util.TimeUtils

class CallLogPagingAdapter constructor(
    val pHelper: PreferenceHelper,
    val callLogClickListener: (FullCallLog) -> Unit,
    val callClickListener: (String) -> Unit,
    val callLogDeleteListener: (FullCallLog) -> Unit
) : PagingDataAdapter<FullCallLog, CallLogPagingAdapter.CallLogViewHolder>(
    diffCallback = object : DiffUtil.ItemCallback<FullCallLog>() {
        /**
         * Identity is the id of the group's call-log entry, so a regrouped row with the same id
         * keeps its view and animation.
         */
        override fun areItemsTheSame(oldItem: FullCallLog, newItem: FullCallLog): Boolean {
            return (oldItem.callLog.id == newItem.callLog.id)
        }

        /**
         * Other changes to a group, such as a new status on its last call, do not trigger a rebind
         * while these three values match.
         */
        override fun areContentsTheSame(oldItem: FullCallLog, newItem: FullCallLog): Boolean {
            return oldItem.callLog.id == newItem.callLog.id && oldItem.callLogList.size == newItem.callLogList.size
                    && oldItem.showDeleteButton == newItem.showDeleteButton
        }
    }
) {
    // Read once when the adapter is built, so a later language change only affects dates in an
    // adapter created after it.
    val language = pHelper.getLanguage("CHOSEN_LANGUAGE")

    override fun onBindViewHolder(holder: CallLogPagingAdapter.CallLogViewHolder, position: Int) {
        val callLog = getItem(position)

        holder.bindCallLog(callLog!!)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CallLogPagingAdapter.CallLogViewHolder {
        val binding = ItemCallLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CallLogViewHolder(binding)
    }

    // Masks uiMode down to its night bits, and only UI_MODE_NIGHT_YES counts as night.
    private fun isUsingNightModeResources(context: Context): Boolean {
        return when (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    inner class CallLogViewHolder(private val binding: ItemCallLogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindCallLog(fullCallLog: FullCallLog) {
            // A known contact shows as first and last name joined by a space; otherwise the short
            // number is used.
            val name = if(fullCallLog.contact == null)
                fullCallLog.callLog.shortNumber
            else
                "${fullCallLog.contact!!.firstName} ${fullCallLog.contact!!.lastName}"

            // A group of three calls shows as "Name (3)", while a single call shows the bare name.
            if(fullCallLog.callLogList.size > 1) {
                binding.tvCallLogName.text = "$name (${fullCallLog.callLogList.size})"
            } else {
                binding.tvCallLogName.text = name
            }
            // Status, colour and date are only written when the group has entries, and they come
            // from its last entry.
            if (fullCallLog.callLogList.isNotEmpty()) {
                val log = fullCallLog.callLogList.last()
                // The red name is set here only, so the other branches must reset the colour for
                // holders reused from a missed-call row. Likewise only incoming rows tint the icon.
                binding.ibCallLogStatus.clearColorFilter()
                if (log.status == "Missed Call") {
                    binding.tvCallLogName.setTextColor(Color.parseColor("#FFFF0000"))
                    binding.ibCallLogStatus.setImageResource(R.mipmap.ic_callmiss)
                    binding.tvCallLogStatus.text =
                        binding.tvCallLogStatus.context.getString(R.string.missed_call)
                } else {
                    if (log.callStatus == "Outgoing Call") {
                        binding.ibCallLogStatus.setImageResource(R.mipmap.ic_callout)
                        binding.tvCallLogStatus.text =
                            binding.tvCallLogStatus.context.getString(R.string.outgoing_call)
                    } else {
                        binding.ibCallLogStatus.setImageResource(R.mipmap.ic_callin)
                        binding.tvCallLogStatus.text =
                            binding.tvCallLogStatus.context.getString(R.string.incoming_call)
                        binding.ibCallLogStatus.setColorFilter((Color.parseColor("#2E8BC0")))
                    }

                    // Non-missed names follow the theme: white in night mode, black otherwise.
                    if (isUsingNightModeResources(binding.tvCallLogName.context)) {
                        binding.tvCallLogName.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        binding.tvCallLogName.setTextColor(Color.parseColor("#000000"))
                    }
                }
                binding.tvCallLogDate.text = TimeUtils.getDate(
                    log.date,
                    language
                )
            }

            // The number appears as the second line only when a contact name took the first, so it
            // is never shown twice.
            if (fullCallLog.contact != null) {
                binding.tvCallLogCompanyName.text = fullCallLog.callLog.shortNumber
            } else {
                binding.tvCallLogCompanyName.text = " "
            }

            if(fullCallLog.showDeleteButton) {
                binding.ibCallLogDelete.visible()
            } else {
                binding.ibCallLogDelete.gone()
            }
        }

        /**
         * Listeners are set once per holder, not per bind, so they must look up the row at tap
         * time instead of capturing a bound item.
         */
        init {
            binding.root.setOnClickListener {
                itemAtClick()?.let { callLogClickListener.invoke(it) }
            }
            binding.ibCallLogStatus.setOnClickListener {
                itemAtClick()?.let { callClickListener.invoke(it.callLog.shortNumber) }
            }
            binding.ibCallLogDelete.setOnClickListener {
                itemAtClick()?.let { callLogDeleteListener.invoke(it) }
            }
        }

        /**
         * Returns null while the holder has no adapter position, for example during removal, or
         * when the paged item is not loaded; each listener then skips the callback.
         */
        private fun itemAtClick(): FullCallLog? {
            val pos = bindingAdapterPosition
            return if (pos == RecyclerView.NO_POSITION) null else getItem(pos)
        }
    }

}
