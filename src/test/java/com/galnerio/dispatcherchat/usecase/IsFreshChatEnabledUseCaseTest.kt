/*
 * Checks IsFreshChatEnabledUseCase against the app's real component. It returns true only when the
 * remote flag is on and the "fresh_chat" preferences hold both a conversation id and a non-empty
 * token.
 */
package com.galnerio.dispatcherchat.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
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
        val context = ApplicationProvider.getApplicationContext<Context>()
        val component = CourierApplication.get(context).app()
        val stored = context.getSharedPreferences("fresh_chat", Context.MODE_PRIVATE)
        val chats = component.freshChatRepository
        val flags = component.remoteConfigBackend
        val useCase = IsFreshChatEnabledUseCase(component.remoteConfig, chats)
        flags.setValue(FRESH_CHAT_ENABLED, true)
        // The flag alone is not enough while nothing is stored.
        assertFalse(useCase.doWork(Unit))

        stored.edit().putString("conversation_id", "c-1").putString("conversation_token", "").apply()
        // An empty token counts as missing.
        assertFalse(useCase.doWork(Unit))

        stored.edit().putString("conversation_token", "t-1").apply()
        assertTrue(useCase.doWork(Unit))

        flags.setValue(FRESH_CHAT_ENABLED, false)
        // Turning the flag off returns false even with a full conversation stored.
        assertFalse(useCase.doWork(Unit))
    }
}
