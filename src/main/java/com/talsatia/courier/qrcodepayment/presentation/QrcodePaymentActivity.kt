/*
 * Activity for QR code payment; it adds no members to AppCompatActivity.
 */
package com.talsatia.courier.qrcodepayment.presentation

import androidx.appcompat.app.AppCompatActivity

class QrcodePaymentActivity : AppCompatActivity()
