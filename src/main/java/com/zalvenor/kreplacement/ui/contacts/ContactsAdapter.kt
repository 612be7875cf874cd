/*
 * Shows contact rows under letter headers and keeps the chosen set beside the list rather than
 * inside the items. submit stores the chosen set and hands the rows to ListAdapter. Once the diff
 * is applied, it rebinds every row so the boxes follow the new set even when the rows themselves
 * are unchanged. Headers bind inline through an anonymous holder, and each header counts the
 * contacts that follow it.
 */
package com.zalvenor.kreplacement.ui.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contact.ContactItem
import app.contact.ContactListItem
import app.contactlist.ContactAdapterCallback
import app.ui.click.ViewActionHandler
import com.zalvenor.kreplacement.databinding.ItemAppTitleBinding
import com.zalvenor.kreplacement.databinding.ItemContactBinding
import common.ClickBinder
import model.SectionHeader

/** The contacts by letter: a header (type 10) per letter with its count, then its contacts (11). */
class ContactsAdapter(private val callback: ContactAdapterCallback) :
    ListAdapter<ContactListItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Compared against each ContactItem's info, and replaced as a whole on each submit.
     */
    private var selected: Set<Any> = emptySet()

    /** Shows the rows, checking the contacts whose info is in chosen. */
    fun submit(rows: List<*>, chosen: Set<Any>) {
        selected = chosen
        // Rows that are not ContactListItem are dropped. The commit callback is needed because
        // equal rows produce no diff, so a change only to the chosen set would otherwise leave the
        // boxes as they were.
        submitList(rows.filterIsInstance<ContactListItem>()) { notifyItemRangeChanged(0, itemCount) }
    }

    /**
     * Any row that is not a SectionHeader binds as a contact, and onBindViewHolder casts it to
     * ContactItem.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is SectionHeader) 10 else 11

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 10) object : RecyclerView.ViewHolder(ItemAppTitleBinding.inflate(inflater, parent, false).root) {}
        else ContactContentViewHolder(ItemContactBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ContactContentViewHolder) {
            holder.bind(item as ContactItem, item.info in selected, callback)
        } else {
            val binding = ItemAppTitleBinding.bind(holder.itemView)
            binding.textLetter.text = (item as SectionHeader).title
            // Counts forward up to the first row that is not a contact. For example, rows [A, c1,
            // c2, B, c3] give A the text (2) and B the text (1), and a header at the end gives
            // (0).
            binding.textNum.text = "(" + currentList.drop(position + 1).takeWhile { it is ContactItem }.size + ")"
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ContactListItem>() {
            // Rows match by equality for both checks, so a row with any changed field is removed
            // and inserted again instead of being changed in place.
            override fun areItemsTheSame(a: ContactListItem, b: ContactListItem) = a == b
            override fun areContentsTheSame(a: ContactListItem, b: ContactListItem) = a == b
        }
    }
}

/** A contact row: name, phone numbers and a checkbox; a tap on the row turns the box. */
class ContactContentViewHolder(val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ContactItem, checked: Boolean, callback: ContactAdapterCallback) {
        binding.textName.text = item.info.name
        binding.textPhone.text = item.info.phones.joinToString()
        // Cleared first so that setting the bound state does not call onContactChecked. The new
        // listener reports any later change, in either direction, as one callback.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = checked
        binding.checkbox.setOnCheckedChangeListener { _, _ -> callback.onContactChecked(item) }
        ClickBinder.bindClick(binding.root, ViewActionHandler(this, 13))
    }
}
