// Stand-in for Google Play Billing (com.android.billingclient.api, billing service), for
// development and tests: a BillingClient whose connection always succeeds. startConnection answers
// onBillingSetupFinished(BillingResult(OK)) posted on the main Looper, so it arrives later, as the
// real one does. No purchase flow: the purchases listener is accepted but never called.
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor() {

    object BillingResponseCode {
        const val OK = 0
    }

    class Builder internal constructor() {
        fun enablePendingPurchases(): Builder = this

        /** Accepted and never called: no purchase happens through this stand-in. */
        @Suppress("UNUSED_PARAMETER")
        fun setListener(listener: PurchasesUpdatedListener): Builder = this

        /**
         * No checks here; the real build throws without a listener or enablePendingPurchases.
         */
        fun build(): BillingClient = BillingClient()
    }

    fun startConnection(listener: BillingClientStateListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun newBuilder(context: Context): Builder = Builder()
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

/** Only named by PurchasesUpdatedListener; this stand-in never makes one. */
class Purchase
