/*
 * Turns a numbered help item into the view entity the automation tool screen renders, choosing by
 * the item's subtype in map. Text goes through the HTML creator, and buttons are handed to
 * HelpButtonViewEntityMapper. Link actions call a click listener that
 * setAutomationToolClickListener must set first; the lateinit field is read only when an action
 * fires. Locked steps hide their headline, actions, note and single button and use the locked
 * alpha.
 */
package com.galnerio.automationtool.presentation.fragment.automationtool.mapper

import android.app.Application
import androidx.core.content.res.ResourcesCompat
import com.data.mapper.Mapper
import com.galnerio.automationtool.R
import com.galnerio.automationtool.data.helppage.model.LinkFlag
import com.galnerio.automationtool.domain.entity.HelpItem
import com.galnerio.automationtool.presentation.fragment.automationtool.AutomationToolClickListener
import com.galnerio.automationtool.presentation.fragment.automationtool.viewentity.HelpItemViewEntity

class HelpItemViewEntityMapper(
    private val htmlCreator: AutomationToolViewEntityMapper.HtmlCreator,
    private val helpButtonViewEntityMapper: HelpButtonViewEntityMapper,
    private val lockedAlpha: Float
) : Mapper<Pair<Int, HelpItem>, HelpItemViewEntity> {

    /**
     * Reading this inside an action before the setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var automationToolClickListener: AutomationToolClickListener

    /**
     * Reads the locked alpha from a float dimension resource; only unlocked steps use
     * UNLOCKED_ALPHA.
     */
    constructor(
        application: Application,
        helpButtonViewEntityMapper: HelpButtonViewEntityMapper
    ) : this(
        htmlCreator = AutomationToolViewEntityMapper.HtmlCreator(),
        helpButtonViewEntityMapper,
        lockedAlpha = ResourcesCompat.getFloat(application.resources, R.dimen.locked_alpha)
    )

    /**
     * Gives the button mapper the same listener, so link and button clicks go to one place.
     */
    internal fun setAutomationToolClickListener(clickListener: AutomationToolClickListener) {
        helpButtonViewEntityMapper.setAutomationToolClickListener(clickListener)
        this.automationToolClickListener = clickListener
    }

    override fun map(from: Pair<Int, HelpItem>): HelpItemViewEntity {
        // Only steps use the number, as their subtitle: (3, step) yields subtitle "3".
        val (stepNumber, item) = from
        return when (item) {
            is HelpItem.Link -> mapLink(item)
            is HelpItem.Text -> HelpItemViewEntity.Text(htmlCreator(item.text))
            is HelpItem.Step -> mapStep(item, stepNumber)
            is HelpItem.HelpButton -> helpButtonViewEntityMapper.map(item)
            is HelpItem.Separator -> HelpItemViewEntity.Separator
        }
    }

    private fun mapLink(input: HelpItem.Link): HelpItemViewEntity.Link =
        HelpItemViewEntity.Link(
            title = input.title,
            text = htmlCreator(input.title),
            action = {
                if (input.flags.contains(LinkFlag.NONE))
                    automationToolClickListener.onClick(null, input.url)
                else automationToolClickListener.onClick(
                    input.url,
                    input.flags.map { it.toString() }.toTypedArray()
                )
            }
        )

    private fun mapStep(input: HelpItem.Step, stepNumber: Int): HelpItemViewEntity.Step {
        val headlineText = htmlCreator(input.headline ?: "")
        // A null headline becomes an empty string, so it shows only if the created text is
        // non-empty and the step is unlocked.
        val headlineVisibility = headlineText.isNotEmpty() && input.unlocked
        val action1 = input.action1
        val action2 = input.action2
        // Both actions are needed: action1 "a" with a null action2 gives hasMessage false even
        // when unlocked.
        val hasActions = !action1.isNullOrEmpty() && !action2.isNullOrEmpty() && input.unlocked
        val note = input.note
        val hasNote = !note.isNullOrEmpty() && input.unlocked
        val hasButton = input.button != null && input.unlocked
        return HelpItemViewEntity.Step(
            title = input.title,
            subtitle = stepNumber.toString(),
            details = htmlCreator(input.title),
            description = htmlCreator(input.description),
            hint = action1,
            message = action2,
            hasMessage = hasActions,
            extra = headlineText,
            buttons = input.buttons.map { helpButtonViewEntityMapper.map(it, input.unlocked) },
            highlighted = headlineVisibility,
            hasExtra = headlineVisibility,
            alpha = if (input.unlocked) UNLOCKED_ALPHA else lockedAlpha,
            showDivider = hasNote,
            note = note?.let { htmlCreator(it) },
            showSingleButton = hasButton,
            singleButton = helpButtonViewEntityMapper.map(input.button)
        )
    }

    companion object {
        internal const val UNLOCKED_ALPHA = 1f
    }
}
