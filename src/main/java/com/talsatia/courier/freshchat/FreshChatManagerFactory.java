/*
 * Builds FreshChatManager objects for Dagger. get and provide ask each of the three providers for
 * a value on every call and pass them to newInstance, which runs the manager's constructor. create
 * only wraps the providers without resolving them, so nothing is built until get or provide is
 * called.
 */
package com.talsatia.courier.freshchat;

import com.galnerio.remote_config.FirebaseRemoteConfig;
import com.galnerio.settings.FreshChatSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreshChatManagerFactory implements Factory {
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    private final Provider<FreshChatConfig> configProvider;
    private final Provider<FreshChatSettings> settingsProvider;

    public FreshChatManagerFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<FreshChatConfig> configProvider, Provider<FreshChatSettings> settingsProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Untyped entry point required by Provider, so callers receive a FreshChatManager typed as
     * Object.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return provide();
    }

    public FreshChatManager provide() {
        // Each call yields a new manager built from whatever the remote config, chat config and
        // settings providers return at that moment.
        return newInstance(this.remoteConfigProvider.get(), this.configProvider.get(), this.settingsProvider.get());
    }

    public static FreshChatManagerFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<FreshChatConfig> configProvider, Provider<FreshChatSettings> settingsProvider) {
        return new FreshChatManagerFactory(remoteConfigProvider, configProvider, settingsProvider);
    }

    public static FreshChatManager newInstance(FirebaseRemoteConfig firebaseRemoteConfig, FreshChatConfig freshChatConfig, FreshChatSettings freshChatSettings) {
        return new FreshChatManager(firebaseRemoteConfig, freshChatConfig, freshChatSettings);
    }
}
