/*
 * Shows paged Contact items in a RecyclerView, one ItemContactBinding row per contact. DiffUtil
 * treats two contacts as the same row when their ids match and as unchanged when they are equal,
 * so only rows whose data changed are rebound. Each holder attaches its click listeners once, when
 * it is created. On a click it looks up the current item by layout position and hands it to the
 * row callback or the call callback given in the constructor.
 */
package com.elvetor.eko.features.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.databinding.ItemContactBinding
import com.elvetor.eko.util.NameUtils

class ContactPagingAdapter(val contactClickListener: (Contact?) -> Unit,
                           val contactCallClickListener: (Contact?) -> Unit) :
    PagingDataAdapter<Contact, ContactPagingAdapter.ContactViewHolder>(
        object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem == newItem
            }
        })
{
    inner class ContactViewHolder(private val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // For PagingDataAdapter, getItem returns null for a placeholder position, which is
                // why both callbacks accept Contact?.
                contactClickListener(getItem(layoutPosition))
            }

            binding.ibCall.setOnClickListener {
                contactCallClickListener(getItem(layoutPosition))
            }
        }

        fun bindContact(contact: Contact) {
            // The short text comes from NameUtils applied to the first and last names. The name
            // line below joins the two names with a single space.
            binding.tvContactFirst.text = NameUtils.subStrNameImage(contact.firstName, contact.lastName)
            binding.tvContactCompany.text = contact.company
            binding.tvContactNameNumber.text = "${contact.firstName} ${contact.lastName}"
        }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // The non-null assertion throws if the item at this position is null, such as a
        // placeholder.
        val contact = getItem(position)!!
        holder.bindContact(contact)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }
}
