/*
 * Holds the remote config, the deliveries repository and source, string resources and the
 * formatter for the delivery list; DeliveriesModule builds it from these five parts, each exposed
 * as a public property.
 */
package com.talsatia.courier.legacy.domain.delivery.presentation.list.presenter

import com.galnerio.remote_config.FirebaseRemoteConfig
import com.talsatia.courier.legacy.domain.delivery.data.source.DeliveriesSource
import com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.repository.DeliveriesRepository
import com.ui.common.util.formatter.IDeliveriesFormatter
import com.ui.common.util.resources.IResourceManager

class DeliveriesPresenter(
    val remoteConfig: FirebaseRemoteConfig,
    val deliveriesRepository: DeliveriesRepository,
    val deliveriesSource: DeliveriesSource,
    val resourceManager: IResourceManager,
    val deliveriesFormatter: IDeliveriesFormatter
)
