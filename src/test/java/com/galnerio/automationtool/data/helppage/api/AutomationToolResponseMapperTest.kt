/*
 * Checks that AutomationToolResponseMapper turns a raw help-page response into domain sections,
 * items, buttons, actions and unlock conditions. The three helpers build minimal responses, and
 * each default can be swapped to vary a single field. The first test follows a two-section page
 * through every field the mapper rewrites, including how it orders step unlocking. The second test
 * gives pages that each hold one unsupported value and expects every one of them to be rejected.
 */
package com.galnerio.automationtool.data.helppage.api

import com.galnerio.automationtool.data.helppage.model.LinkFlag
import com.galnerio.automationtool.data.helppage.response.*
import com.galnerio.automationtool.domain.entity.*
import com.ui.common.widget.chooseoption.entity.SelectionMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AutomationToolResponseMapperTest {

    private val mapper = AutomationToolResponseMapper()

    /**
     * Defaults to a primary button with a URL action and no conditions, so a case can change only
     * the type, action or conditions it is about.
     */
    private fun button(type: String = "primary", action: ActionResponse = OpenUrlActionResponse("https://help/x"),
                       conditions: List<UnlockConditionResponse>? = null) =
        ButtonItemResponse(type, "Call", action, conditions)

    /**
     * The disclaimer and the call-to-action button are the only step fields that vary. Every step
     * also gets one default button in its button list and is passed false.
     */
    private fun step(number: Int, disclaimer: String?, cta: ButtonItemResponse?) =
        StepItemResponse(number, "Step $number", "Do it", disclaimer, null, null, listOf(button()), false, cta)

    /**
     * Wraps the items in a single section with no header or footer, under page id "p1".
     */
    private fun page(layout: String = "list", items: List<ItemResponse> = emptyList()) =
        AutomationToolResponse("p1", "Help", layout, listOf(SectionResponse(null, null, items)))

    @Test
    fun responseToPage() {
        val response = AutomationToolResponse("p1", "Help", "grid", listOf(
            SectionResponse(
                HeaderResponse("order_info", HeaderResponse.Content("Order", TagResponse("eta 10.30 min. ETA"))),
                FooterResponse(FooterResponse.Content("Chat", OpenPageActionResponse("p2"))),
                listOf(step(1, "<b>Careful</b>", button("secondary", BackActionResponse)), TextItemResponse("Hi"),
                    LinkItemResponse("Guide", "https://help/guide", null), SeparatorItemResponse)
            ),
            SectionResponse(
                HeaderResponse("plain", HeaderResponse.Content("More", TagResponse("x"))), null,
                listOf(step(2, null, null), button("tertiary", SelectItemActionResponse("s", "pick", null,
                    SelectionModeResponse.MULTI, listOf(SelectionOptionResponse("o", "One", true, null)), null),
                    listOf(ItemUnlockConditionResponse("p3"))))
            )
        ))
        val page = mapper.map(response)

        assertEquals(HelpLayout.GRID, page.layout)
        val (first, second) = page.sections
        // The mapper is expected to turn dots into spaces and capitalise each word's first letter:
        // "eta 10.30 min. ETA" becomes "Eta 10 30 Min  ETA". The two spaces come from "min."
        // before "ETA".
        assertEquals(SectionHeader(HeaderType.ORDER_INFO, "Order", Tag(TagStyle.DEFAULT, "Eta 10 30 Min  ETA")), first.header)
        // The footer action keeps the id of the page it came from ("p1") next to the target page
        // ("p2").
        assertEquals(SectionFooter(FooterType.DISPATCHER_CHAT, "Chat", ButtonAction.OpenPageAction("p1", "p2")), first.footer)
        val step1 = first.items[0] as HelpItem.Step
        // The step's disclaimer becomes its headline unchanged, markup included.
        assertEquals("<b>Careful</b>", step1.headline)
        assertEquals(HelpItem.HelpButton(ButtonStyle.PRIMARY, "Call", ButtonAction.OpenUrlAction("https://help/x"), null), step1.buttons[0])
        assertEquals(HelpItem.HelpButton(ButtonStyle.SECONDARY, "Call", ButtonAction.BackAction, null), step1.button)
        assertEquals(HelpItem.Text("Hi"), first.items[1])
        assertEquals(HelpItem.Link("Guide", "https://help/guide", listOf(LinkFlag.NONE)), first.items[2])
        assertEquals(HelpItem.Separator, first.items[3])

        // A "plain" header maps to SIMPLE, and its tag is dropped even though the response had
        // one.
        assertEquals(SectionHeader(HeaderType.SIMPLE, "More", null), second.header)
        val step2 = second.items[0] as HelpItem.Step
        // A null disclaimer gives an empty headline, not null.
        assertEquals("", step2.headline)
        val select = second.items[1] as HelpItem.HelpButton
        assertEquals(listOf(UnlockCondition.ItemUnlockCondition("p3")), select.conditions)
        assertEquals(SelectionMode.MULTI_CHOICE, (select.action as ButtonAction.SelectItem).mode)

        // only the first step of the whole page is unlocked, again on the next page
        assertEquals(listOf(true, false), listOf(step1.unlocked, step2.unlocked))
        // The same mapper instance is used again, so this shows that unlock numbering starts over
        // with each map call.
        val again = mapper.map(page(items = listOf(step(1, null, null), step(2, null, null)))).sections[0].items
        assertEquals(listOf(true, false), again.map { (it as HelpItem.Step).unlocked })
    }

    @Test
    fun unsupportedTypesFailThePage() {
        // An action type the mapper has no case for. It is reused both as a button action and as a
        // step's call-to-action.
        val unknownAction = object : ActionResponse {}
        // Each page differs from a valid one in exactly one value: layout, button type, item type,
        // button action, step call-to-action, or unlock condition. Each one must make map throw
        // IllegalArgumentException.
        listOf(
            page(layout = "carousel"),
            page(items = listOf(button(type = "round"))),
            page(items = listOf(object : ItemResponse {})),
            page(items = listOf(button(action = unknownAction))),
            page(items = listOf(step(1, null, button(action = unknownAction)))),
            page(items = listOf(button(conditions = listOf(object : UnlockConditionResponse {}))))
        ).forEach { assertThrows(IllegalArgumentException::class.java) { mapper.map(it) } }
    }
}
