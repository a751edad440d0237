/*
 * Namespace holding the Presenter contract, which declares no members.
 */
package com.talsatia.courier.legacy.ui.presenter

interface PresenterContract {

    interface Presenter
}
