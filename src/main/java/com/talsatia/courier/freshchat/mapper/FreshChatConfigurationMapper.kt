/*
 * Merges the dispatcher chat credentials with optional user and endpoint details into one
 * FreshChatConfiguration. The credentials are always present, while the user and endpoint parts
 * may be missing.
 */
package com.talsatia.courier.freshchat.mapper

import com.data.mapper.Mapper
import com.talsatia.courier.legacy.model.endpoint.TalsatiaEndpoint
import com.talsatia.courier.legacy.model.user.TalsatiaUser
import com.galnerio.dispatcherchat.FreshChatConfiguration
import com.galnerio.navigation.sessionconfig.entity.DispatcherChatConfig

class FreshChatConfigurationMapper : Mapper<Triple<DispatcherChatConfig, TalsatiaUser?, TalsatiaEndpoint?>, FreshChatConfiguration> {

    override fun map(from: Triple<DispatcherChatConfig, TalsatiaUser?, TalsatiaEndpoint?>): FreshChatConfiguration {
        // Destructuring follows Triple order: the chat config first, then the user, then the
        // endpoint.
        val (dispatcherChat, talsatiaUser, endpoint) = from

        // Arguments are positional, so they must follow the constructor order. A null user makes
        // all five user fields null, and a null endpoint makes both endpoint fields null.
        return FreshChatConfiguration(
            dispatcherChat.appId,
            dispatcherChat.appKey,
            dispatcherChat.domain,
            dispatcherChat.channelTag,
            talsatiaUser?.id,
            talsatiaUser?.contractType,
            talsatiaUser?.city,
            talsatiaUser?.name,
            talsatiaUser?.userName,
            endpoint?.countryCode,
            endpoint?.brand
        )
    }
}
