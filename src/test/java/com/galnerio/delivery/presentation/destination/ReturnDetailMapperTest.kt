/*
 * Checks ReturnDetailMapper, which turns a delivery's destination address and a list of configured
 * components into the ordered detail cards of a return screen. The cards helper wraps one address
 * and a set of components into the mapper's input and returns only the card list. The tests cover
 * the order of cards, the choice between written instructions and a link, and when calling is
 * allowed.
 */
package com.galnerio.delivery.presentation.destination

import androidx.test.core.app.ApplicationProvider
import com.galnerio.database.entity.delivery.*
import com.galnerio.database.entity.state.Address
import com.galnerio.delivery.data.delivery.formatter.*
import com.galnerio.delivery.domain.delivery.*
import com.galnerio.delivery.domain.delivery.DestinationInfoComponent.*
import com.galnerio.delivery.presentation.destination.adapter.DestinationDetail
import com.galnerio.delivery.presentation.step.DestinationType
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.galnerio.remote_config.backend.RemoteConfigBackend
import com.talsatia.courier.base.presentation.provider.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReturnDetailMapperTest {

    private val strings = ResourceProvider(ApplicationProvider.getApplicationContext())
    private val mapper = ReturnDetailMapper(strings,
        AddressFormatterFactory(BaseAddressFormatter(strings), StateAddressFormatter(strings)),
        FirebaseRemoteConfig(RemoteConfigBackend()))

    /**
     * Components keep the order they are passed in, which lets the first test show that the mapper
     * reorders them.
     */
    private fun cards(address: Address?, vararg components: DestinationInfoComponent, chatVisible: Boolean = false) =
        mapper.map(DestinationInfoState(DestinationInfoConfig(components.toList()), Delivery(Destination(address)), chatVisible))
            .destinations

    @Test
    fun buildsEachConfigKindWithTheMapFirst() {
        val address = Address(street = "Dock 4", phone = "555", city = "Oslo", instructions = "Ring twice")
        // The map card comes first even though LocationDetails was configured before it. Both it
        // and the location card use the drop-off text. A visible chat adds no card.
        assertEquals(listOf(
            DestinationDetail.Map("Dock 4\nPhone: 555\nCity: Oslo", DestinationType.DROPOFF, getGeoLocation = true),
            DestinationDetail.LocationDetails("Return location", "Dock 4\nPhone: 555\nCity: Oslo", callEnabled = true),
            DestinationDetail.SpecialInstructions("Special instructions", "Ring twice"),
            DestinationDetail.NoInstructions
        ), cards(address, LocationDetails(callEnabled = true), MapConfig, SpecialInstructionsConfig, InstructionsConfig,
            chatVisible = true))
        // A null address still yields the map card, with null text.
        assertEquals(listOf(DestinationDetail.Map(null, DestinationType.DROPOFF, true)), cards(null, MapConfig))
    }

    @Test
    fun writtenInstructionsWinOverTheLinkAndNeitherDropsTheCard() {
        val link = Address(instructionsLink = "https://x/i")
        // With only a link, the card offers the link along with fixed title and subtitle strings.
        assertEquals(listOf(DestinationDetail.InstructionsLink("Special instructions",
            "Open the link for the instructions", "https://x/i", "Special instructions")),
            cards(link, SpecialInstructionsConfig))
        // Once written instructions are present, the link is ignored.
        assertEquals(DestinationDetail.SpecialInstructions("Special instructions", "Gate B"),
            cards(link.copy(instructions = "Gate B"), SpecialInstructionsConfig).single())
        // Empty instructions and no link give no card at all.
        assertEquals(emptyList<DestinationDetail>(), cards(Address(instructions = ""), SpecialInstructionsConfig))
    }

    @Test
    fun callNeedsPhoneAndConfigFlagWhateverTheChat() {
        // A visible chat does not change the result. Calling needs both a non-empty phone and the
        // config flag, so only ("555", true) gives true.
        fun callEnabled(phone: String, flag: Boolean) = (cards(Address(phone = phone), LocationDetails(flag),
            chatVisible = true).single() as DestinationDetail.LocationDetails).callEnabled
        assertEquals(listOf(true, false, false), listOf(callEnabled("555", true), callEnabled("555", false), callEnabled("", true)))
    }
}
