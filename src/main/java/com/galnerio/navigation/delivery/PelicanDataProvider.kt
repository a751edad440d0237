/*
 * Exposes one PelicanData value to code that needs the partner app's details.
 */
package com.galnerio.navigation.delivery

interface PelicanDataProvider {
    val pelicanData: PelicanData
}
