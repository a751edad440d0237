package com.galnerio.delivery.data.delivery.formatter

import com.galnerio.database.entity.state.Address
import com.ui.common.util.resources.IResourceManager

/**
 * The default formatter for addresses that have a state: the state closes the description line.
 */
class StateAddressFormatter(resourceManager: IResourceManager) : BaseAddressFormatter(resourceManager) {

    override fun getAddressDescription(address: Address): String {
        return listOf(super.getAddressDescription(address), address.state)
            .filter { !it.isNullOrEmpty() }
            .joinToString(separator = SeparatorType.COMMA.separator)
    }
}
