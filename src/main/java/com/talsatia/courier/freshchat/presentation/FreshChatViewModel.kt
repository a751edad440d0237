/*
 * View model for the chat screen, given the remote config and the chat use case at construction.
 */
package com.talsatia.courier.freshchat.presentation

import androidx.lifecycle.ViewModel
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.talsatia.courier.freshchat.data.FreshChatUseCase

class FreshChatViewModel(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val freshChatUseCase: FreshChatUseCase
) : ViewModel()
