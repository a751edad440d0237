/*
 * Supplies the Pelican package name and install URL, both read from string resources.
 */
package com.talsatia.courier.delivery

import com.logistics.rider.talsatia.R
import com.galnerio.navigation.delivery.PelicanData
import com.galnerio.navigation.delivery.PelicanDataProvider
import com.ui.common.util.resources.IResourceManager

class PelicanDataProviderImpl(
        private val resourceManager: IResourceManager
) : PelicanDataProvider {
    /**
     * Each read calls getString twice and builds a new PelicanData, so nothing is cached between
     * reads.
     */
    override val pelicanData: PelicanData
        get() = PelicanData(resourceManager.getString(R.string.pelican_package_name),
            resourceManager.getString(R.string.pelican_install_url))
}
