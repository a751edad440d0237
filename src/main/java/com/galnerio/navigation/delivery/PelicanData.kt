package com.galnerio.navigation.delivery

/** The partner app: its package name and where to install it from. */
data class PelicanData(val packageName: String, val installUrl: String)
