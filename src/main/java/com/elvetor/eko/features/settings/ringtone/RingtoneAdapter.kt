/*
 * Shows a list of ringtones and marks the one in use with an icon. A DiffUtil callback matches
 * items by id and compares id, name, path and isUsed, and rows are bound through the payload
 * overload of onBindViewHolder. A click reports the ringtone to the callback, flips isUsed on the
 * previously marked item and the clicked item, and redraws both rows. The marked row is tracked in
 * myOldPosition.
 */
package com.elvetor.eko.features.settings.ringtone

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvetor.eko.R
import com.elvetor.eko.data.database.entity.Ringtone
import com.elvetor.eko.databinding.ItemRingtoneBinding

class RingtoneAdapter(
    val ringtoneClickListener: (ringtone: Ringtone) -> Unit
) : ListAdapter<Ringtone, RingtoneAdapter.RingtoneViewHolder>(object :
    DiffUtil.ItemCallback<Ringtone>() {

    override fun areItemsTheSame(oldItem: Ringtone, newItem: Ringtone): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Ringtone, newItem: Ringtone): Boolean {
        Log.i(
            "ringtonefuckit :: ", "dicks :: ${
                oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.path == newItem.path &&
                oldItem.isUsed == newItem.isUsed
        }" )
        return oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.path == newItem.path &&
                oldItem.isUsed == newItem.isUsed
    }

    /**
     * The payload is the new isUsed flag; the payload overload of onBindViewHolder ignores it and
     * rebinds the whole row.
     */
    override fun getChangePayload(oldItem: Ringtone, newItem: Ringtone): Any? {
        Log.i("ringtonefuckit :: ", "mayloe")
        return newItem.isUsed
    }

}) {

    // Position of the row last shown as used; it is set both by bind and by clicks, and it starts
    // at 0.
    var myOldPosition = 0

    override fun onBindViewHolder(
        holder: RingtoneViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(getItem(position))
    }

    inner class RingtoneViewHolder(val binding: ItemRingtoneBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The old item is cleared before the new one is set. A click on the row that is
            // already used therefore leaves it marked, since both steps change the same item.
            binding.root.setOnClickListener {
                ringtoneClickListener.invoke(getItem(layoutPosition))
                getItem(myOldPosition).isUsed = false
                getItem(layoutPosition).isUsed = true
                notifyItemChanged(myOldPosition)
                notifyItemChanged(layoutPosition)
                myOldPosition = layoutPosition

            }
        }

        fun bind(ringtone: Ringtone) {
            binding.apply {
                tvRingtone.text = ringtone.name
                if (ringtone.isUsed) {
                    // Records this row so that the next click knows which row to clear.
                    myOldPosition = layoutPosition
                    ivRingtoneUsed.setImageResource(R.drawable.ic_ringtone_used)
                } else {
                    ivRingtoneUsed.setImageResource(0)
                }
            }
        }

    }

    // Left empty; all binding happens in the payload overload above.
    override fun onBindViewHolder(holder: RingtoneViewHolder, position: Int) { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RingtoneViewHolder {
        return RingtoneViewHolder(ItemRingtoneBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
