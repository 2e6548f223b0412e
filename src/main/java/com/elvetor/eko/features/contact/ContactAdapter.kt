/*
 * Shows contacts in a RecyclerView through ListAdapter, which diffs each submitted list using the
 * id and equality checks below. Each row shows a short name label, the company and the full name.
 * Taps on the row and on its call button go to the two callbacks passed to the constructor.
 */
package com.elvetor.eko.features.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.databinding.ItemContactBinding
import com.elvetor.eko.util.NameUtils

class ContactAdapter(
    val contactClickListener: (Contact) -> Unit,
    val contactCallClickListener: (Contact) -> Unit
) :
    ListAdapter<Contact, ContactAdapter.ContactViewHolder>(object : DiffUtil.ItemCallback<Contact>() {
        /**
         * The same id means the same row, so an edited contact animates as a change instead of a
         * removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            // Only items that match by id reach this check, and a false result makes that row
            // rebind.
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        val binding = ItemContactBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bindContact(getItem(position))
    }

    inner class ContactViewHolder(private val binding: ItemContactBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Listeners are set once per holder and look up the contact at click time by
            // adapter position, so a recycled holder acts on the contact it currently shows.
            binding.root.setOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { contactClickListener.invoke(getItem(it)) } }
            binding.ibCall.setOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { contactCallClickListener.invoke(getItem(it)) } }
        }

        fun bindContact(contact: Contact) {
            binding.tvContactFirst.text = NameUtils.subStrNameImage(contact.firstName,
                    contact.lastName)
            binding.tvContactCompany.text = contact.company
            binding.tvContactNameNumber.text = "${contact.firstName} ${contact.lastName}"
        }
    }
}
