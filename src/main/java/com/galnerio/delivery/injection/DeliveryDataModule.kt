/*
 * Dagger module that supplies the delivery feature's three Retrofit service proxies and a QR code
 * writer. Each service provider takes the Retrofit.Builder from the graph, sets one base URL,
 * builds a Retrofit instance and creates the interface proxy from it.
 */
package com.galnerio.delivery.injection

import com.google.zxing.qrcode.QRCodeWriter
import com.galnerio.delivery.data.delivery.DeliveryService
import com.galnerio.delivery.data.delivery.IssueService
import com.galnerio.delivery.data.state.StateService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class DeliveryDataModule {

    @Provides
    internal fun provideDeliveryService(retrofitBuilder: Retrofit.Builder): DeliveryService {
        // There is no scope annotation, so Dagger runs this on every injection and builds a new
        // Retrofit instance each time; Retrofit requires the base URL to end in a slash.
        return retrofitBuilder
                .baseUrl("http://localhost/")
                .build()
                .create(DeliveryService::class.java)
    }

    @Provides
    internal fun provideStateService(retrofitBuilder: Retrofit.Builder): StateService {
        return retrofitBuilder
                .baseUrl("http://localhost/")
                .build()
                .create(StateService::class.java)
    }

    @Provides
    internal fun provideIssueService(retrofitBuilder: Retrofit.Builder): IssueService {
        return retrofitBuilder
                .baseUrl("http://localhost/")
                .build()
                .create(IssueService::class.java)
    }

    @Provides
    internal fun provideQrcodeWriter(): QRCodeWriter {
        // Unscoped, so each consumer gets its own writer.
        return QRCodeWriter()
    }
}
