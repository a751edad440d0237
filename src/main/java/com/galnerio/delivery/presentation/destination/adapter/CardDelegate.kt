/*
 * A delegate claims a position when the item there is an I; because the function is inline with a
 * reified I, the is-check runs on the real type, so a sealed parent such as Instructions matches
 * all of its subclasses.
 */
package com.galnerio.delivery.presentation.destination.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The delegate of one kind of card: inflates the layout and binds each card of that kind onto it.
 */
internal inline fun <reified I : DestinationDetail> cardDelegate(
    @LayoutRes layout: Int,
    crossinline bind: View.(I) -> Unit
): AdapterDelegate<List<DestinationDetail>> = object : AdapterDelegate<List<DestinationDetail>>() {

    override fun isForViewType(items: List<DestinationDetail>, position: Int) = items[position] is I

    // attachToRoot is false because RecyclerView attaches the item view itself.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    // payloads are ignored, so every bind redraws the whole card; the cast holds because
    // isForViewType already matched I.
    override fun onBindViewHolder(
        items: List<DestinationDetail>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = holder.itemView.bind(items[position] as I)
}
