/*
 * An empty generic marker: it declares no members, only the type parameter.
 */
package com.galnerio.navigation.state

interface IUpdateStateUseCase<T>
