/*
 * Pins the exact text of the base address formatter and of four country formatters, using the
 * app's own string labels. The base formatter builds a comma-joined description, a pick-up text
 * made of that description plus labelled detail lines, and a drop-off text that also adds a
 * company line. Each country formatter is checked on its own drop-off layout.
 */
package com.talsatia.courier.base.util.address

import androidx.test.core.app.ApplicationProvider
import com.galnerio.database.entity.Address
import com.talsatia.courier.base.presentation.provider.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressFormattersTest {

    private val strings = ResourceProvider(ApplicationProvider.getApplicationContext())
    private val full = Address(
        street = "Main St", streetNumber = "5", city = "Berlin", company = "ACME", building = "B2",
        entrance = "E", intercom = "12", apartment = "7", floor = "3", district = "Mitte",
        area = "Central", floorInfo = "12A", other = "gate"
    )

    @Test
    fun baseFormatsDescriptionPickupAndDropoffWithResourceLabels() {
        val formatter = BaseAddressFormatter(strings)
        assertEquals("Main St, 5, Berlin", formatter.getAddressDescription(full))
        // Detail lines come in the order building, entrance, intercom, apartment, floor.
        val details = "Building: B2\nEntrance: E\nIntercom: 12\nApartment: 7\nFloor: 3"
        assertEquals("Main St, 5, Berlin\n$details", formatter.getPickupAddress(full))
        assertEquals("Main St, 5, Berlin\nCompany: ACME\n$details", formatter.getDropoffAddress(full))
    }

    @Test
    fun baseSkipsEmptyFieldsAndAnEmptyDescriptionLeavesNoLeadingNewLine() {
        val formatter = BaseAddressFormatter(strings)
        assertEquals("Main St, Berlin", formatter.getAddressDescription(Address(street = "Main St", streetNumber = "", city = "Berlin")))
        // The company is not part of the pick-up text, so an address with only a company gives an
        // empty string.
        assertEquals("", formatter.getPickupAddress(Address(company = "ACME")))
        assertEquals("Floor: 3", formatter.getDropoffAddress(Address(floor = "3", building = "")))
        // The leading empty entry adds no separator, but the empty entry between a and b stays as
        // an empty slot.
        assertEquals("a, , b", formatter.getFormattedString(listOf("", "a", "", "b"), BaseAddressFormatter.SeparatorType.COMMA))
    }

    @Test
    fun countryDropoffLayouts() {
        // HK puts everything on one comma-joined line, with floorInfo after a Room/Block/Floor#
        // prefix.
        assertEquals("B2, Mitte, Central, Room/Block/Floor# 12A, ACME", HKAddressFormatter(strings).getDropoffAddress(full))
        // MY and PK put floorInfo, not floor, under the Floor label, followed by the company and
        // other lines.
        assertEquals("B2, Mitte, 5, Berlin\nFloor: 12A\nCompany: ACME\nOther: gate", MYAddressFormatter(strings).getDropoffAddress(full))
        assertEquals("B2, Mitte, Central, Berlin\nFloor: 12A\nCompany: ACME\nOther: gate", PKAddressFormatter(strings).getDropoffAddress(full))
        // PH puts floorInfo first and floor after an f/r# prefix.
        assertEquals("12A, Mitte, Berlin, f/r# 3, ACME", PHAddressFormatter(strings).getDropoffAddress(full))
        // pickup and description stay the base ones
        assertEquals(BaseAddressFormatter(strings).getPickupAddress(full), HKAddressFormatter(strings).getPickupAddress(full))
    }

    @Test
    fun countryLayoutsDropEmptyFirstLine() {
        // An empty first line is dropped and leaves no leading newline.
        assertEquals("Floor: 1", MYAddressFormatter(strings).getDropoffAddress(Address(floorInfo = "1", city = "")))
        assertEquals("Other: x", PKAddressFormatter(strings).getDropoffAddress(Address(other = "x")))
        assertEquals("", PHAddressFormatter(strings).getDropoffAddress(Address()))
    }
}
