/*
 * Renders help-list entries of the Link kind as rows that run the link's action when tapped. The
 * delegate claims Link items, inflates a list or grid layout depending on the column count it was
 * built with, and hands each item to its view holder. The holder sets the text, shortening it in
 * grid mode by estimating how many lines it would wrap to. It also attaches one click listener
 * that runs the link's action.
 */
package com.galnerio.automationtool.presentation.fragment.automationtool.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.galnerio.automationtool.R
import com.galnerio.automationtool.presentation.fragment.automationtool.viewentity.HelpItemViewEntity

/**
 * A columnNum of exactly 1 means list mode with full text; any other value means grid mode with
 * truncated text.
 */
class HelpItemLinkDelegate(
    private val columnNum: Int
) : AdapterDelegate<List<HelpItemViewEntity>>() {

    override fun isForViewType(items: List<HelpItemViewEntity>, position: Int): Boolean {
        return items[position] is HelpItemViewEntity.Link
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The same columnNum test is repeated in bind, so the chosen layout and the truncation
        // decision always agree.
        val view = if (columnNum == 1) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_help_link_list, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_help_link_grid, parent, false)
        }
        return HelpItemLinkViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<HelpItemViewEntity>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on isForViewType having sent only Link items to this delegate.
        val item = items[position] as HelpItemViewEntity.Link
        (holder as HelpItemLinkViewHolder).bind(item, columnNum)
    }

    class HelpItemLinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(linkItem: HelpItemViewEntity.Link, columnNum: Int) {
            if (columnNum == 1) {
                itemView.findViewById<TextView>(R.id.linkText).text = linkItem.text
            } else {
                itemView.findViewById<TextView>(R.id.linkText).text = getTruncatedText(linkItem.text)
            }
            // One listener instance is shared by the text view and the whole row, so a tap on
            // either runs the same action.
            with(View.OnClickListener { view -> onClick(linkItem, view) }) {
                itemView.findViewById<TextView>(R.id.linkText).setOnClickListener(this)
                itemView.setOnClickListener(this)
            }
        }

        /**
         * The tapped view is ignored; only the item's action matters.
         */
        private fun onClick(linkItem: HelpItemViewEntity.Link, view: View) {
            linkItem.action.run()
        }

        // Cuts text estimated to span more than two lines down to roughly two lines' worth of characters
        private fun getTruncatedText(text: CharSequence): String {
            // Example: a 100-character text measured at 900 px in a 300 px column gives 4 lines,
            // so calcLength is 100 / 4 * 2 + 15 = 65, and the first 65 characters are kept. A text
            // that fits within two lines is left unchanged.
            val linesCount = getTextLines(text)
            val calcLength = text.length / linesCount * 2 + 15
            return if ((linesCount > 2) && (calcLength < text.length)) {
                text.subSequence(0, calcLength).toString()
            } else {
                text.toString()
            }
        }

        private fun getTextLines(text: CharSequence): Int {
            val viewWidth = getTextViewWidth()
            // The TextView's paint is copied into a fresh Paint, so the measurement uses the
            // view's font settings without touching its own Paint object.
            val paint = Paint()
            paint.set(itemView.findViewById<TextView>(R.id.linkText).paint)
            // The width is divided using integer division and then 1 is added. For example, 650 px
            // in a 300 px column counts as 3 lines, and anything narrower than one column counts
            // as 1.
            return paint.measureText(text.toString()).toInt() / viewWidth + 1
        }

        // Width of one of two columns, minus the list and item paddings
        private fun getTextViewWidth(): Int {
            return ((itemView.resources.displayMetrics.widthPixels - itemView.resources.getDimensionPixelSize(R.dimen.help_list_padding)
                    * 2) / 2 -
                    itemView.resources.getDimensionPixelSize(R.dimen.help_link_padding) * 2)
        }
    }
}
