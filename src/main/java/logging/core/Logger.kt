/*
 * Sends a throwable to Timber's error log through one function that Java can call statically.
 */
package logging.core

import timber.log.Timber

object Logger {

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)
}
