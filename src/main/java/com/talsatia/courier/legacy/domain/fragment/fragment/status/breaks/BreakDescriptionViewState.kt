/*
 * Empty state type for a break's description view; it has no fields.
 */
package com.talsatia.courier.legacy.domain.fragment.fragment.status.breaks

class BreakDescriptionViewState
