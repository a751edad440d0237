/*
 * Fragment for the paid-success step; it adds no members to Fragment.
 */
package com.talsatia.courier.qrcodepayment.presentation

import androidx.fragment.app.Fragment

class QrcodePaidSuccessFragment : Fragment()
