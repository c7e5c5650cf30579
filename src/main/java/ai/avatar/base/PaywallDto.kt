/*
 * Pairs an Adapty paywall with its list of products.
 */
package ai.avatar.base

import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct

data class PaywallDto(
    val paywall: AdaptyPaywall,
    val products: List<AdaptyPaywallProduct>
)
