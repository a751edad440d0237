/*
 * The two outcomes of ending a break, success or error, with no data.
 */
package com.talsatia.courier.breakrequest.presentation.endBreak

sealed class EndBreakStatus {

    class Success : EndBreakStatus()

    class Error : EndBreakStatus()
}
