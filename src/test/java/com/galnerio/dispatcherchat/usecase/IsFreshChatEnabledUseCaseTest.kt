package com.galnerio.dispatcherchat.usecase

import androidx.test.core.app.ApplicationProvider
import com.galnerio.dispatcherchat.data.FreshChatConversation
import com.galnerio.remote_config.FirebaseRemoteConfig.Companion.FRESH_CHAT_ENABLED
import com.talsatia.courier.app.application.CourierApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IsFreshChatEnabledUseCaseTest {

    @Test
    fun enabledOnlyWithTheFlagOnAndAStoredConversationWithIdAndToken() {
        val component = CourierApplication.get(ApplicationProvider.getApplicationContext()).app()
        val chats = component.freshChatRepository
        val flags = component.remoteConfigBackend
        val useCase = IsFreshChatEnabledUseCase(component.remoteConfig, chats)
        flags.setValue(FRESH_CHAT_ENABLED, true)
        assertFalse(useCase.doWork(Unit))

        chats.saveConversation(FreshChatConversation("c-1", ""))
        assertFalse(useCase.doWork(Unit))

        chats.saveConversation(FreshChatConversation("c-1", "t-1"))
        assertTrue(useCase.doWork(Unit))

        flags.setValue(FRESH_CHAT_ENABLED, false)
        assertFalse(useCase.doWork(Unit))
    }
}
