/*
 * Renders help-list entries of the Step kind. Each card shows titles, texts, an optional extra
 * description, a dimmable content area, a column of action buttons and an optional fallback
 * message with a single button. The delegate claims Step items and inflates one layout, and the
 * holder's bind rebuilds the whole card from the item each time. Buttons are inflated from
 * per-button layouts by showButton, which also wires their actions and container visibility.
 */
package com.galnerio.automationtool.presentation.fragment.automationtool.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.galnerio.automationtool.R
import com.galnerio.automationtool.presentation.fragment.automationtool.viewentity.HelpItemViewEntity

class HelpItemStepDelegate : AdapterDelegate<List<HelpItemViewEntity>>() {

    override fun isForViewType(items: List<HelpItemViewEntity>, position: Int): Boolean {
        return items[position] is HelpItemViewEntity.Step
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_help_step, parent, false)
        return HelpItemStepViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<HelpItemViewEntity>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on isForViewType having sent only Step items here.
        val item = items[position] as HelpItemViewEntity.Step
        (holder as HelpItemStepViewHolder).bind(item)
    }

    class HelpItemStepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each field is set on every bind, because a recycled holder may still carry views and
         * visibility from a previous item.
         */
        fun bind(stepItem: HelpItemViewEntity.Step) {
            with(itemView) {
                // Both containers are emptied first because showButton only appends; without this,
                // buttons from earlier binds would pile up.
                findViewById<LinearLayout>(R.id.btnContainer).removeAllViews()
                findViewById<FrameLayout>(R.id.fallbackButtonContainer).removeAllViews()
                findViewById<TextView>(R.id.stepTitle).text = stepItem.title
                findViewById<TextView>(R.id.stepSubtitle).text = stepItem.subtitle
                findViewById<TextView>(R.id.stepDescription).text = stepItem.description
                findViewById<TextView>(R.id.stepNote).text = stepItem.note
                findViewById<TextView>(R.id.stepHint).text = stepItem.hint
                findViewById<Group>(R.id.highlightGroup).visibility = if (stepItem.highlighted) View.VISIBLE else View.GONE
                with(findViewById<TextView>(R.id.stepAdditionalDescription)) {
                    text = stepItem.extra
                    visibility = if (stepItem.hasExtra) View.VISIBLE else View.GONE
                }
                // When the extra description is hidden, the button column gets its own top padding
                // so it keeps its distance from the text above. When the extra is shown, the
                // padding is reset to zero.
                if (!stepItem.hasExtra) {
                    findViewById<LinearLayout>(R.id.btnContainer).setPadding(
                        0,
                        resources.getDimensionPixelSize(R.dimen.help_button_container_margin),
                        0,
                        0
                    )
                } else {
                    findViewById<LinearLayout>(R.id.btnContainer).setPadding(0, 0, 0, 0)
                }
                findViewById<View>(R.id.divider).visibility =
                    if (stepItem.showDivider) View.VISIBLE else View.GONE
                // Only the direct children of stepContent get the alpha, so nested views inherit
                // the dimming through their parents.
                applyAlpha(stepItem.alpha, findViewById<ConstraintLayout>(R.id.stepContent).children)
                // The index passed in lets the first button skip the top spacing that the
                // following buttons get.
                stepItem.buttons.forEachIndexed { index, button ->
                    showButton(index, button, findViewById<LinearLayout>(R.id.btnContainer))
                }
                // The fallback divider appears if either the message or the single button is
                // shown.
                findViewById<View>(R.id.dividerFallback).visibility =
                    if (stepItem.hasMessage || stepItem.showSingleButton) View.VISIBLE else View.GONE
                with(findViewById<TextView>(R.id.fallbackMessage)) {
                    visibility = if (stepItem.hasMessage) View.VISIBLE else View.GONE
                    text = stepItem.message
                }
                with(findViewById<FrameLayout>(R.id.fallbackButtonContainer)) {
                    // showButton may change this container's visibility to match the button, but
                    // the next line overrides it with showSingleButton.
                    stepItem.singleButton?.also { button ->
                        showButton(0, button, this)
                    }
                    visibility = if (stepItem.showSingleButton) View.VISIBLE else View.GONE
                    if (stepItem.showSingleButton) {
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            // The margin is only set when the container is shown. A hidden
                            // container keeps whatever margin it already had.
                            topMargin =
                                resources.getDimensionPixelSize(R.dimen.help_button_container_margin)
                        }
                    }
                }
            }
        }

        /**
         * Inflates the button into the given group so it gets margin layout params, then adds it
         * to the group, applies its label, enabled state and visibility, and hooks up its action.
         */
        private fun showButton(index: Int, helpButton: HelpItemViewEntity.HelpButton, group: ViewGroup) {
            LayoutInflater.from(itemView.context)
                .inflate(helpButton.layoutId, group, false).let { view ->
                    (view as Button).apply {
                        // Buttons after the first are separated by step_button_spacing; the first
                        // sits flush at the top of the group.
                        if (index != 0) {
                            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                topMargin = group.resources.getDimensionPixelSize(R.dimen.step_button_spacing)
                            }
                        }
                        setText(helpButton.label)
                        isEnabled = helpButton.enabled
                        group.addView(this)
                        visibility = helpButton.visibility
                        // The group's visibility is overwritten by every added button, so in
                        // btnContainer the last button decides whether the whole column is
                        // visible.
                        group.visibility = helpButton.visibility
                        setOnClickListener { view ->
                            onClick(
                                helpButton,
                                view
                            )
                        }
                    }
                }
        }

        private fun onClick(helpButton: HelpItemViewEntity.HelpButton, view: View) {
            // The clicked view is not used; the button's action runs on its own.
            helpButton.action.run()
        }

        /**
         * The views are not collected into a list; each view's alpha is set as the sequence is
         * walked.
         */
        private fun applyAlpha(alphaValue: Float, views: Sequence<View>) {
            views.forEach {
                it.alpha = alphaValue
            }
        }
    }
}
