/*
 * An empty class with no members; the delivery view model factory is built with one instance of
 * it.
 */
package com.ui.common.widget.toolbar

class ContactUsHeaderProvider
