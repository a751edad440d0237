package com.galnerio.delivery.presentation.destination.adapter

import androidx.recyclerview.widget.DiffUtil

object AdapterSubjects {

    /**
     * A screen shows each kind of card once, so two cards are the same item when they are of the
     * same kind.
     */
    fun <T : Any> diffCallback() = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem::class == newItem::class

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
