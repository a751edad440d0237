/*
 * A single-method check of whether a user is logged in, so it can be written as a lambda.
 */
package com.talsatia.courier.storage

fun interface IUserStorageManager {
    fun isUserLoggedIn(): Boolean
}
