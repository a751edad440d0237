package com.galnerio.domain.usecase

/** A use case whose work runs at once, on the caller's thread. */
abstract class SyncWorkUseCase<in P, out R> {
    abstract fun doWork(params: P): R
}
