package com.talsatia.courier.legacy.ui.presenter

import com.galnerio.remote_config.FirebaseRemoteConfig

/** A screen's presenter joined with the remote config and the view it drives. */
class Presenter(
    val presenter: PresenterContract.Presenter,
    val remoteConfig: FirebaseRemoteConfig,
    val view: PresenterView
)
