/*
 * Covers delivery data helpers: address formatting, mapping of API errors, and the dependency
 * module. AddressFormatterFactory returns the state-aware formatter when an address has a
 * non-empty state and the shared base formatter otherwise. Each formatter builds a one-line
 * description and multi-line pickup and drop-off texts. The error mappers either swap in a domain
 * exception or return the input as it is, and the module test checks what its providers return.
 */
package com.galnerio.delivery.data

import androidx.test.core.app.ApplicationProvider
import com.data.error.ApiException
import com.galnerio.database.entity.state.Address
import com.galnerio.delivery.data.delivery.formatter.AddressFormatterFactory
import com.galnerio.delivery.data.delivery.formatter.BaseAddressFormatter
import com.galnerio.delivery.data.delivery.formatter.StateAddressFormatter
import com.galnerio.delivery.data.delivery.mapper.AcceptDeliveryErrorMapper
import com.galnerio.delivery.data.delivery.mapper.AcceptDeliveryException
import com.galnerio.delivery.data.delivery.mapper.DeliveryErrorMapper
import com.galnerio.delivery.data.delivery.mapper.DropoffProofRequiredException
import com.galnerio.delivery.data.delivery.mapper.PickupProofRequiredException
import com.galnerio.delivery.injection.DeliveryDataModule
import com.talsatia.courier.base.presentation.provider.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class DeliveryDataTest {

    private val strings = ResourceProvider(ApplicationProvider.getApplicationContext())
    private val base = BaseAddressFormatter(strings)
    /**
     * The base instance is kept in a field so later checks can confirm the factory hands back that
     * exact object.
     */
    private val factory = AddressFormatterFactory(base, StateAddressFormatter(strings))

    @Test
    fun factoryPicksFormatterByStateAndFormats() {
        // district and line2 are empty, so they should not appear anywhere in the formatted
        // output.
        val address = Address(street = "Main St", building = "B2", district = "", state = "NY",
            recipient = "Ann", phone = "123", line1 = "L1", line2 = "", city = "Albany", zipCode = "12207")
        val formatter = factory.getFormatter(address)
        assertTrue(formatter is StateAddressFormatter)
        // The description joins street, building and state with ", " and skips the empty district.
        assertEquals("Main St, B2, NY", formatter.getAddressDescription(address))
        // Pickup text is the description, then one labelled line for each non-empty field.
        // Recipient is not included.
        assertEquals("Main St, B2, NY\nPhone: 123\nAddress line 1: L1\nCity: Albany\nZip code: 12207",
            formatter.getPickupAddress(address))
        // Drop-off text adds the recipient line right after the description.
        assertEquals("Main St, B2, NY\nRecipient: Ann\nPhone: 123\nAddress line 1: L1\nCity: Albany\nZip code: 12207",
            formatter.getDropoffAddress(address))

        // Both an empty and a null state fall back to the base formatter.
        assertSame(base, factory.getFormatter(address.copy(state = "")))
        assertSame(base, factory.getFormatter(address.copy(state = null)))
        // With only a city set, the description part is empty, yet its newline is still written
        // before "City: X".
        assertEquals("\nCity: X", base.getDropoffAddress(Address(city = "X")))
    }

    @Test
    fun errorMappers() {
        val accept = AcceptDeliveryErrorMapper()
        // A 400 becomes AcceptDeliveryException and keeps the server message.
        val mapped = accept.map(ApiException("taken", 400))
        assertTrue(mapped is AcceptDeliveryException)
        assertEquals("taken", mapped.message)
        val other = ApiException("down", 500)
        // Any other status code comes back as the same exception object.
        assertSame(other, accept.map(other))

        val delivery = DeliveryErrorMapper()
        // An exact message match returns the shared singleton exception.
        assertSame(PickupProofRequiredException, delivery.map(Exception("PICKUP_PROOF_REQUIRED")))
        assertSame(DropoffProofRequiredException, delivery.map(Exception("DROPOFF_PROOF_REQUIRED")))
        // A trailing space stops the match, so the original exception is returned.
        val plain = Exception("DROPOFF_PROOF_REQUIRED ")
        assertSame(plain, delivery.map(plain))

        val cause = IllegalStateException("no body")
        assertSame(cause, MissingErrorResponseException(cause).cause)
    }

    @Test
    fun moduleProvidesServicesAndQrWriter() {
        val module = DeliveryDataModule()
        // The same builder is passed to all three service providers.
        val builder = Retrofit.Builder()
        assertTrue(module.provideDeliveryService(builder) is com.galnerio.delivery.data.delivery.DeliveryService)
        assertTrue(module.provideStateService(builder) is com.galnerio.delivery.data.state.StateService)
        assertTrue(module.provideIssueService(builder) is com.galnerio.delivery.data.delivery.IssueService)
        // With zero width and height, the writer returns the code at its own module size, so
        // coordinates count modules.
        val matrix = module.provideQrcodeWriter().encode("42", com.google.zxing.BarcodeFormat.QR_CODE, 0, 0)
        assertTrue(matrix.get(4, 4) && !matrix.get(0, 0)) // finder pattern inside the quiet zone
    }
}
