/*
 * Dagger module that bundles a screen's presenter, remote config and view into one Presenter,
 * building a new instance on each call.
 */
package com.talsatia.courier.legacy.ui.presenter;

import com.galnerio.remote_config.FirebaseRemoteConfig;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule {

    @Provides
    public Presenter providePresenter(PresenterContract.Presenter presenter, FirebaseRemoteConfig remoteConfig, PresenterView view) {
        return new Presenter(presenter, remoteConfig, view);
    }
}
