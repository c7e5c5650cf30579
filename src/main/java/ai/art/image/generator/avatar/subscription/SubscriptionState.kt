/*
 * Reports whether the user is subscribed.
 */
package ai.art.image.generator.avatar.subscription

interface SubscriptionState {
    fun isSubscribed(): Boolean
}
