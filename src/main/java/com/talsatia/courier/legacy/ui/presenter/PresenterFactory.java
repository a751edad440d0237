package com.talsatia.courier.legacy.ui.presenter;

import b.b.i;
import com.talsatia.courier.legacy.ui.presenter.PresenterContract;
import com.talsatia.courier.legacy.ui.presenter.PresenterView;
import com.galnerio.remoteconfig.FirebaseRemoteConfig;
import javax.a.a_2;

/**
 * Builds a presenter from the module, reading its three inputs from providers at call time.
 */
public final class PresenterFactory implements b.b.d_2
{
    private final a_2<PresenterContract.Presenter> presenterProvider;
    private final PresenterModule module;
    private final a_2<FirebaseRemoteConfig> sessionProvider;
    private final a_2<PresenterView> viewProvider;
    
    public PresenterFactory(final PresenterModule module, final a_2<PresenterContract.Presenter> presenterProvider, final a_2<FirebaseRemoteConfig> sessionProvider, final a_2<PresenterView> viewProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.sessionProvider = sessionProvider;
        this.viewProvider = viewProvider;
    }
    
    public static PresenterFactory create(final PresenterModule presenterModule, final a_2<PresenterContract.Presenter> presenterProvider, final a_2<FirebaseRemoteConfig> sessionProvider, final a_2<PresenterView> viewProvider) {
        return new PresenterFactory(presenterModule, presenterProvider, sessionProvider, viewProvider);
    }
    
    /**
     * Static so the presenter can be built from explicit arguments without a factory instance; the
     * module result is passed through i.b before it is returned.
     */
    public static Presenter providePresenter(final PresenterModule presenterModule, final PresenterContract.Presenter presenter, final FirebaseRemoteConfig firebaseRemoteConfig, final PresenterView presenterView) {
        return i.b(presenterModule.providePresenter(presenter, firebaseRemoteConfig, presenterView));
    }
    
    /**
     * Each call reads all three providers again and asks the module for a new presenter.
     */
    public Presenter createPresenter() {
        return providePresenter(this.module, this.presenterProvider.get(), this.sessionProvider.get(), this.viewProvider.get());
    }
    
    @Override
    public Object get() {
        return this.createPresenter();
    }
}
