/*
 * Builds FreshChatViewModel objects for Dagger from two providers, one for remote config and one
 * for the chat use case. provide resolves both providers on each call and hands them to
 * newInstance, so every call yields a new view model, while create only stores the providers.
 */
package com.talsatia.courier.freshchat.presentation;

import com.talsatia.courier.freshchat.data.FreshChatUseCase;
import com.galnerio.remote_config.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreshChatViewModelFactory implements Factory {
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    private final Provider<FreshChatUseCase> useCaseProvider;

    public FreshChatViewModelFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<FreshChatUseCase> useCaseProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provide();
    }

    public FreshChatViewModel provide() {
        return newInstance(this.remoteConfigProvider.get(), this.useCaseProvider.get());
    }

    public static FreshChatViewModelFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<FreshChatUseCase> useCaseProvider) {
        return new FreshChatViewModelFactory(remoteConfigProvider, useCaseProvider);
    }

    /**
     * Static, so a caller already holding both dependencies can build a view model without a
     * factory or providers.
     */
    public static FreshChatViewModel newInstance(FirebaseRemoteConfig firebaseRemoteConfig, FreshChatUseCase freshChatUseCase) {
        return new FreshChatViewModel(firebaseRemoteConfig, freshChatUseCase);
    }
}
