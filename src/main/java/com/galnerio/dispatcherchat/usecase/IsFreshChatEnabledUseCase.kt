/*
 * Reports whether the dispatcher chat can be used. The remote config flag must be on, and the
 * stored conversation must have a non-empty id and token. A null conversation gives false.
 */
package com.galnerio.dispatcherchat.usecase

import com.galnerio.dispatcherchat.data.FreshChatRepository
import com.galnerio.domain.usecase.SyncWorkUseCase
import com.galnerio.remote_config.FirebaseRemoteConfig

class IsFreshChatEnabledUseCase(
    private val remoteConfig: FirebaseRemoteConfig,
    private val freshChatRepository: FreshChatRepository
) : SyncWorkUseCase<Unit, Boolean>() {
    override fun doWork(params: Unit): Boolean {
        // The conversation is read before the flag is checked, so the repository is queried even
        // when the flag is off.
        val conversation = freshChatRepository.getConversation()
        return remoteConfig.isFreshChatEnabled() &&
            conversation?.id.isNullOrEmpty().not() &&
            conversation?.token.isNullOrEmpty().not()
    }
}
