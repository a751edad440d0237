/*
 * Read-only access to the current user's tokens, user id and login state.
 */
package com.data.data

interface SessionProvider {
    val authenticationToken: String
    val token: String?
    val userId: Long
    val isUserLoggedIn: Boolean
}
