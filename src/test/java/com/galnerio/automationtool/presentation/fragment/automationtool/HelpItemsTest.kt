/*
 * Checks the presentation side of help items. HelpItemViewEntityMapper turns domain steps, links
 * and buttons into row entities, and the adapter delegates render those rows in a RecyclerView.
 * The mapper's click listener records every callback in one shared list, so the order of taps can
 * be compared across rows. The step helper builds the same step in either its unlocked or its
 * locked state. The show helper lays out every row at once, so children can be read by position
 * and clicked.
 */
package com.galnerio.automationtool.presentation.fragment.automationtool

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galnerio.automationtool.R
import com.galnerio.automationtool.data.helppage.model.LinkFlag
import com.galnerio.automationtool.domain.entity.ButtonAction
import com.galnerio.automationtool.domain.entity.ButtonStyle
import com.galnerio.automationtool.domain.entity.HelpItem
import com.galnerio.automationtool.presentation.fragment.automationtool.delegates.HelpItemLinkDelegate
import com.galnerio.automationtool.presentation.fragment.automationtool.delegates.HelpItemStepDelegate
import com.galnerio.automationtool.presentation.fragment.automationtool.mapper.HelpButtonViewEntityMapper
import com.galnerio.automationtool.presentation.fragment.automationtool.mapper.HelpItemViewEntityMapper
import com.galnerio.automationtool.presentation.fragment.automationtool.viewentity.HelpItemViewEntity
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpItemsTest {

    /**
     * Shared by all click paths in a test. Assertions compare the whole list, so both the order
     * and the number of taps matter.
     */
    private val clicks = mutableListOf<Any?>()
    private val mapper = HelpItemViewEntityMapper(ApplicationProvider.getApplicationContext<Application>(), HelpButtonViewEntityMapper())
        .apply {
            setAutomationToolClickListener(object : AutomationToolClickListener {
                // Records the action, or the URL when the action is null.
                override fun onClick(action: ButtonAction?, url: String?) { clicks.add(action ?: url) }
                // Records the URL followed by its flags as one list, so an empty flag array gives
                // a one-element list.
                override fun onClick(url: String, flags: Array<String>) { clicks.add(listOf(url) + flags) }
            })
        }
    private val call = HelpItem.HelpButton(ButtonStyle.PRIMARY, "Call", ButtonAction.HomeAction, null)
    private val done = HelpItem.HelpButton(ButtonStyle.TERTIARY, "Done", ButtonAction.CloseAction, null)

    /**
     * Step number 1, with a headline, an HTML description, the extra text "Wait", and two buttons
     * where "Call" is also the single call-to-action.
     */
    private fun step(unlocked: Boolean) = HelpItem.Step(1, "Ring", "Ring <b>twice</b>", "Wait", null, null,
        listOf(call, done), unlocked, false, call)

    private fun link(flags: List<LinkFlag>) = HelpItem.Link("<i>Guide</i>", "https://help/guide", flags)

    /**
     * A fixed width of 320 and an unspecified height let the list measure all its rows. Laying out
     * at the measured height then creates a child for every item, in adapter order.
     */
    private fun show(columnNum: Int, items: List<HelpItemViewEntity>): RecyclerView {
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = ListDelegationAdapter(HelpItemStepDelegate(), HelpItemLinkDelegate(columnNum)).apply { setItems(items) }
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 320, list.measuredHeight)
        return list
    }

    @Test
    fun itemsToRows() {
        val open = mapper.map(1 to step(true)) as HelpItemViewEntity.Step
        // The description's markup is rendered, so its text reads "Ring twice".
        assertEquals(listOf("Ring", "1", "Ring twice", "Wait"), listOf(open.title, open.subtitle, open.description.toString(), open.extra.toString()))
        // An unlocked step shows its extra text, is highlighted, shows the single button and is
        // fully opaque.
        assertEquals(listOf(true, true, true, 1f), listOf(open.hasExtra, open.highlighted, open.showSingleButton, open.alpha))

        val locked = mapper.map(2 to step(false)) as HelpItemViewEntity.Step
        // The locked version of the same step turns off all three flags and fades to alpha 0.4.
        assertEquals(listOf(false, false, false, 0.4f), listOf(locked.hasExtra, locked.highlighted, locked.showSingleButton, locked.alpha))

        // The link text "<i>Guide</i>" renders as plain "Guide".
        val row = mapper.map(0 to link(listOf(LinkFlag.NONE))) as HelpItemViewEntity.Link
        assertEquals("Guide", row.text.toString())
        // A link flagged NONE uses the action-or-url callback and adds the URL string. A link with
        // no flags uses the flags callback and adds a list holding only the URL. The button adds
        // its HomeAction. That gives the three entries expected below.
        row.action.run()
        (mapper.map(0 to link(emptyList())) as HelpItemViewEntity.Link).action.run()
        (mapper.map(0 to call) as HelpItemViewEntity.HelpButton).action.run()
        assertEquals(listOf("https://help/guide", listOf("https://help/guide"), ButtonAction.HomeAction), clicks)
    }

    @Test
    fun stepAndLinkRowsRenderAndTapsReachListener() {
        // Rows are an unlocked step, a locked step and a link, so children 0, 1 and 2 are in that
        // order.
        val list = show(1, listOf(mapper.map(1 to step(true)), mapper.map(2 to step(false)), mapper.map(0 to link(listOf(LinkFlag.NONE)))))
        val open = list.getChildAt(0)
        assertEquals("Ring", open.findViewById<TextView>(R.id.stepTitle).text.toString())
        assertEquals("Wait", open.findViewById<TextView>(R.id.stepAdditionalDescription).text.toString())
        assertEquals(View.VISIBLE, open.findViewById<View>(R.id.fallbackButtonContainer).visibility)
        val buttons = open.findViewById<LinearLayout>(R.id.btnContainer)
        assertEquals(listOf("Call", "Done"), (0..1).map { (buttons.getChildAt(it) as Button).text.toString() })
        // Tapping "Done" should record its CloseAction. The link tap below then adds its URL.
        buttons.getChildAt(1).performClick()

        val locked = list.getChildAt(1)
        // The locked row's fade is set on the first child of the step content.
        assertEquals(0.4f, locked.findViewById<ConstraintLayout>(R.id.stepContent).getChildAt(0).alpha)
        assertEquals(View.GONE, locked.findViewById<View>(R.id.fallbackButtonContainer).visibility)
        // In the locked row the buttons stay visible but are disabled.
        assertEquals(false, locked.findViewById<LinearLayout>(R.id.btnContainer).getChildAt(0).isEnabled)

        val link = list.getChildAt(2)
        assertEquals("Guide", link.findViewById<TextView>(R.id.linkText).text.toString())
        link.performClick()
        assertEquals(listOf(ButtonAction.CloseAction, "https://help/guide"), clicks)
    }

    @Test
    fun gridCutsLongLinkTextToAboutTwoLines() {
        // 80 copies of "word" joined by spaces gives 399 characters.
        val long = "word ".repeat(80).trim()
        val texts = listOf("Short", long).map { text ->
            val item = HelpItemViewEntity.Link(text, text, Runnable {})
            show(2, listOf(item)).getChildAt(0).findViewById<TextView>(R.id.linkText).text.toString()
        }
        assertEquals("Short", texts[0])
        // The check is only that the shown text is a strict prefix of the original. The exact cut
        // point is not fixed.
        assertEquals(true, texts[1].length < long.length && long.startsWith(texts[1]))
    }
}
