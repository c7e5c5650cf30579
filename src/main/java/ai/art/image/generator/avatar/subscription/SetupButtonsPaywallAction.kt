/*
 * Applies a paywall to the activity: adaptyConnect first, then the subscription labels.
 */
package ai.art.image.generator.avatar.subscription

import ai.avatar.base.PaywallDto

internal class SetupButtonsPaywallAction(
    private val activity: SubscriptionActivity,
) {

    fun run(dto: PaywallDto) {
        activity.adaptyConnect(dto)
        activity.setupSubscriptionLabels(dto)
    }
}
