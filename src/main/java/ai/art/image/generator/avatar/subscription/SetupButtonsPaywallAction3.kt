/*
 * Runs the same two steps: adaptyConnect on the activity, then setupSubscriptionLabels with the
 * same paywall.
 */
package ai.art.image.generator.avatar.subscription

import ai.avatar.base.PaywallDto

internal class SetupButtonsPaywallAction3(
    private val activity: SubscriptionActivity,
) {

    fun run(dto: PaywallDto) {
        activity.adaptyConnect(dto)
        activity.setupSubscriptionLabels(dto)
    }
}
