// Stand-in for the Adapty SDK 2.x (billing service), for development and tests: the profile,
// paywall, product and profile-parameter models, with only the members the app reads. Products
// are built from adapty/placements.json by com.adapty.Adapty.
package com.adapty.models

import java.math.BigDecimal

class AdaptyProfile(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val isActive: Boolean)
}

class AdaptyPaywall(internal val placementId: String)

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val price: Price,
    /** Null for a one-time (non-subscription) product. */
    val subscriptionDetails: AdaptyProductSubscriptionDetails?,
) {
    class Price(val amount: BigDecimal, val currencyCode: String, val localizedString: String)
}

class AdaptyProductSubscriptionDetails(
    val subscriptionPeriod: AdaptyProductSubscriptionPeriod,
    val localizedSubscriptionPeriod: String,
    val introductoryOfferPhases: List<AdaptyProductDiscountPhase>,
)

class AdaptyProductSubscriptionPeriod(val unit: AdaptyPeriodUnit, val numberOfUnits: Int)

enum class AdaptyPeriodUnit { DAY, WEEK, MONTH, YEAR }

class AdaptyProductDiscountPhase(
    val paymentMode: PaymentMode,
    val subscriptionPeriod: AdaptyProductSubscriptionPeriod,
    val localizedSubscriptionPeriod: String,
) {
    enum class PaymentMode { FREE_TRIAL, PAY_AS_YOU_GO, PAY_UPFRONT }
}

/** Profile attributes are accepted and dropped: the stand-in has no server-side profile. */
class AdaptyProfileParameters private constructor() {
    class Builder {
        fun withFacebookAnonymousId(value: String): Builder = this
        fun withFirebaseAppInstanceId(value: String): Builder = this
        fun withAmplitudeUserId(value: String): Builder = this
        fun withMixpanelUserId(value: String): Builder = this
        fun withEmail(value: String): Builder = this
        fun withFirstName(value: String): Builder = this
        fun withLastName(value: String): Builder = this
        fun build(): AdaptyProfileParameters = AdaptyProfileParameters()
    }
}
