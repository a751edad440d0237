/*
 * Dagger module for the QR display fragment; it has no bindings.
 */
package com.talsatia.courier.qrcodepayment.injection;

import dagger.Module;

@Module
public class QrcodeDisplayFragmentModule {
}
