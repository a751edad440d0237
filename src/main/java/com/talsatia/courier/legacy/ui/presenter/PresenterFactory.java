/*
 * Dagger factory that builds a Presenter by passing a contract presenter, the remote config and a
 * view, each fetched from its provider, to the module's providePresenter. The providers are
 * queried on every get call, so each call asks the module again with the providers' current
 * values. A null result from the module is rejected by the precondition check.
 */
package com.talsatia.courier.legacy.ui.presenter;

import dagger.internal.Preconditions;
import com.galnerio.remote_config.FirebaseRemoteConfig;
import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory
{
    private final Provider<PresenterContract.Presenter> presenterProvider;
    private final PresenterModule module;
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    private final Provider<PresenterView> viewProvider;
    
    public PresenterFactory(final PresenterModule module, final Provider<PresenterContract.Presenter> presenterProvider, final Provider<FirebaseRemoteConfig> remoteConfigProvider, final Provider<PresenterView> viewProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.viewProvider = viewProvider;
    }
    
    /**
     * Static equivalent of the constructor, taking the same four arguments in the same order.
     */
    public static PresenterFactory create(final PresenterModule presenterModule, final Provider<PresenterContract.Presenter> presenterProvider, final Provider<FirebaseRemoteConfig> remoteConfigProvider, final Provider<PresenterView> viewProvider) {
        return new PresenterFactory(presenterModule, presenterProvider, remoteConfigProvider, viewProvider);
    }
    
    /**
     * Static so the presenter can be built from explicit arguments without a factory instance; the
     * module result is checked non-null before it is returned.
     */
    public static Presenter providePresenter(final PresenterModule presenterModule, final PresenterContract.Presenter presenter, final FirebaseRemoteConfig firebaseRemoteConfig, final PresenterView presenterView) {
        return Preconditions.checkNotNullFromProvides(presenterModule.providePresenter(presenter, firebaseRemoteConfig, presenterView));
    }
    
    public Presenter createPresenter() {
        // Arguments are read from the providers in the order presenter, remote config, view,
        // matching providePresenter's parameter order.
        return providePresenter(this.module, this.presenterProvider.get(), this.remoteConfigProvider.get(), this.viewProvider.get());
    }
    
    @Override
    public Object get() {
        return this.createPresenter();
    }
}
