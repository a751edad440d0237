/*
 * Interface declaring no members, in the delivery state package.
 */
package com.galnerio.delivery.data.state

interface StateService
