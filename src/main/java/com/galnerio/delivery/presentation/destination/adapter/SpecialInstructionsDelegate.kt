/*
 * One delegate renders every Instructions card, since cardDelegate matches the sealed parent: each
 * kind fills the title and subtitle its own way, and the tappable card is shown only for
 * InstructionsLink.
 */
package com.galnerio.delivery.presentation.destination.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.galnerio.delivery.R

object SpecialInstructionsDelegate {

    /**
     * Only the link card is tapped: its link and card subtitle go to the callback.
     */
    fun create(onSpecialInstructionsLinkClicked: (address: String, instructions: String) -> Unit) =
        cardDelegate<DestinationDetail.Instructions>(R.layout.item_destination_special_instructions) { item ->
            val title = findViewById<TextView>(R.id.instructionsTitle)
            val subtitle = findViewById<TextView>(R.id.instructionsSubtitle)
            val card = findViewById<View>(R.id.instructionsCard)
            // Set on every bind, so a recycled view that showed a link card hides it for the other
            // kinds.
            card.isVisible = item is DestinationDetail.InstructionsLink
            when (item) {
                is DestinationDetail.SpecialInstructions -> {
                    title.text = item.title
                    subtitle.text = item.instructions
                }
                is DestinationDetail.InstructionsLink -> {
                    title.text = item.title
                    subtitle.text = item.subtitle
                    findViewById<TextView>(R.id.instructionsCardTitle).text = item.cardTitle
                    findViewById<TextView>(R.id.instructionsCardSubtitle).text = item.cardSubtitle
                    // The callback's address argument receives cardTitle, and its instructions
                    // argument receives cardSubtitle.
                    card.setOnClickListener { onSpecialInstructionsLinkClicked(item.cardTitle, item.cardSubtitle) }
                }
                DestinationDetail.NoInstructions -> {
                    title.setText(R.string.no_special_instructions)
                    // Cleared so that a recycled view keeps no subtitle from an earlier card.
                    subtitle.text = null
                }
            }
        }
}
