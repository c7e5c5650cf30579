// Stand-in for the Adapty SDK 2.x (billing service), for development and tests. It answers as for
// a user who has paid nothing: no access level is active, makePurchase never completes a purchase
// (USER_CANCELED) and restorePurchases finds nothing (NO_PURCHASES_TO_RESTORE). Only a test's own
// call to grantAccessLevelForTest makes a level active; resetForTest undoes grants and activation.
// Calls before activate answer ADAPTY_NOT_INITIALIZED. Placements and their products come from
// the class-path file adapty/placements.json. Every callback is posted on the main Looper, so it
// arrives after the call returns, as with the real SDK.
package com.adapty

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductDiscountPhase
import com.adapty.models.AdaptyProductSubscriptionDetails
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyProfileParameters
import com.adapty.utils.AdaptyResult
import java.math.BigDecimal
import org.json.JSONObject

object Adapty {
    private const val PLACEMENTS_FILE = "adapty/placements.json"

    @Volatile
    private var activated = false

    @Volatile
    private var grantedLevels: Set<String> = emptySet()

    private val placements: Map<String, List<AdaptyPaywallProduct>> by lazy { loadPlacements() }

    @Suppress("UNUSED_PARAMETER")
    fun activate(context: Context, appKey: String, customerUserId: String? = null) {
        activated = true
    }

    fun getProfile(callback: (AdaptyResult<AdaptyProfile>) -> Unit) =
        answer(callback) { AdaptyResult.Success(profile()) }

    fun getPaywall(placementId: String, callback: (AdaptyResult<AdaptyPaywall>) -> Unit) =
        answer(callback) {
            if (placementId in placements) AdaptyResult.Success(AdaptyPaywall(placementId))
            else AdaptyResult.Error(AdaptyError(AdaptyErrorCode.NO_PRODUCT_IDS_FOUND, "No placement '$placementId'"))
        }

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: (AdaptyResult<List<AdaptyPaywallProduct>>) -> Unit) =
        answer(callback) { AdaptyResult.Success(placements.getValue(paywall.placementId)) }

    /** The third parameter stands for the SDK's subscription-update parameters; the app passes null. */
    @Suppress("UNUSED_PARAMETER")
    fun makePurchase(
        activity: Activity,
        product: AdaptyPaywallProduct,
        subscriptionUpdateParams: Any?,
        callback: (AdaptyResult<AdaptyProfile?>) -> Unit,
    ) = answer(callback) {
        // Any product succeeds once a level is granted, with no purchase screen; the real SDK
        // opens Google Play's purchase flow.
        if (grantedLevels.isEmpty()) {
            AdaptyResult.Error(AdaptyError(AdaptyErrorCode.USER_CANCELED, "Purchase not completed"))
        } else {
            AdaptyResult.Success(profile())
        }
    }

    fun restorePurchases(callback: (AdaptyResult<AdaptyProfile>) -> Unit) =
        answer(callback) {
            if (grantedLevels.isEmpty()) {
                AdaptyResult.Error(AdaptyError(AdaptyErrorCode.NO_PURCHASES_TO_RESTORE, "No purchases to restore"))
            } else {
                AdaptyResult.Success(profile())
            }
        }

    @Suppress("UNUSED_PARAMETER")
    fun updateProfile(params: AdaptyProfileParameters, callback: (AdaptyError?) -> Unit) {
        val error = if (activated) null else notInitialized()
        post { callback(error) }
    }

    /** Test-only: makes [level] (e.g. "premium") active in every later answer. */
    fun grantAccessLevelForTest(level: String) {
        grantedLevels = grantedLevels + level
    }

    /** Test-only: back to the start state, not activated and nothing granted. */
    fun resetForTest() {
        activated = false
        grantedLevels = emptySet()
    }

    private fun profile() =
        AdaptyProfile(grantedLevels.associateWith { AdaptyProfile.AccessLevel(isActive = true) })

    private fun notInitialized() =
        AdaptyError(AdaptyErrorCode.ADAPTY_NOT_INITIALIZED, "Adapty was not activated")

    /** Computes the answer now (or not-initialized) and delivers it on the main Looper. */
    private fun <T> answer(callback: (AdaptyResult<T>) -> Unit, result: () -> AdaptyResult<T>) {
        val value = if (activated) result() else AdaptyResult.Error(notInitialized())
        post { callback(value) }
    }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private fun loadPlacements(): Map<String, List<AdaptyPaywallProduct>> {
        // A missing file fails here on the first placement lookup; the real SDK fetches placements
        // from its server.
        val stream = Adapty::class.java.classLoader?.getResourceAsStream(PLACEMENTS_FILE)
            ?: error("$PLACEMENTS_FILE is not on the class path")
        val root = JSONObject(stream.bufferedReader().use { it.readText() }).getJSONObject("placements")
        return root.keys().asSequence().associateWith { id ->
            val products = root.getJSONObject(id).getJSONArray("products")
            List(products.length()) { parseProduct(products.getJSONObject(it)) }
        }
    }

    private fun parseProduct(json: JSONObject): AdaptyPaywallProduct {
        val price = json.getJSONObject("price")
        val subscription = json.optJSONObject("subscription")
        return AdaptyPaywallProduct(
            vendorProductId = json.getString("vendorProductId"),
            price = AdaptyPaywallProduct.Price(
                amount = BigDecimal(price.getString("amount")),
                currencyCode = price.getString("currencyCode"),
                localizedString = price.getString("localizedString"),
            ),
            subscriptionDetails = subscription?.let { sub ->
                val phases = sub.optJSONArray("introductoryOfferPhases")
                AdaptyProductSubscriptionDetails(
                    subscriptionPeriod = parsePeriod(sub),
                    localizedSubscriptionPeriod = sub.getString("localizedPeriod"),
                    introductoryOfferPhases = List(phases?.length() ?: 0) { i ->
                        val phase = phases!!.getJSONObject(i)
                        AdaptyProductDiscountPhase(
                            paymentMode = AdaptyProductDiscountPhase.PaymentMode.valueOf(phase.getString("paymentMode")),
                            subscriptionPeriod = parsePeriod(phase),
                            localizedSubscriptionPeriod = phase.getString("localizedPeriod"),
                        )
                    },
                )
            },
        )
    }

    private fun parsePeriod(json: JSONObject) =
        AdaptyProductSubscriptionPeriod(AdaptyPeriodUnit.valueOf(json.getString("unit")), json.getInt("numberOfUnits"))
}
