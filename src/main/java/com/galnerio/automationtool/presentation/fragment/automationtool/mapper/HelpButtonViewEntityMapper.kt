/*
 * Turns a domain HelpButton into a clickable view entity. The layout follows the button's style,
 * enabled follows the caller's unlocked flag, visibility is always VISIBLE, and the click Runnable
 * passes the button's action with a null url to the listener. The listener field is read when the
 * Runnable runs, not at mapping time.
 */
package com.galnerio.automationtool.presentation.fragment.automationtool.mapper

import android.view.View
import com.galnerio.automationtool.R
import com.galnerio.automationtool.domain.entity.ButtonStyle
import com.galnerio.automationtool.domain.entity.HelpItem
import com.galnerio.automationtool.presentation.fragment.automationtool.AutomationToolClickListener
import com.galnerio.automationtool.presentation.fragment.automationtool.viewentity.HelpItemViewEntity

class HelpButtonViewEntityMapper {

    /**
     * lateinit: if no listener has been set when a mapped button is clicked, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var automationToolClickListener: AutomationToolClickListener

    fun setAutomationToolClickListener(clickListener: AutomationToolClickListener) {
        this.automationToolClickListener = clickListener
    }

    fun map(from: HelpItem.HelpButton, unlocked: Boolean = true): HelpItemViewEntity.HelpButton =
        HelpItemViewEntity.HelpButton(
            layoutId = when (from.style) {
                ButtonStyle.PRIMARY -> R.layout.item_help_button_primary
                ButtonStyle.SECONDARY -> R.layout.item_help_button_secondary
                ButtonStyle.TERTIARY -> R.layout.item_help_button_tertiary
                ButtonStyle.DROPDOWN -> R.layout.item_help_button_dropdown
            },
            label = from.title,
            enabled = unlocked,
            visibility = View.VISIBLE,
            action = Runnable { automationToolClickListener.onClick(from.action, null) }
        )

    /**
     * Returns null for a null button; otherwise maps it as unlocked.
     */
    fun map(from: HelpItem.HelpButton?): HelpItemViewEntity.HelpButton? = from?.let { map(it, true) }
}
