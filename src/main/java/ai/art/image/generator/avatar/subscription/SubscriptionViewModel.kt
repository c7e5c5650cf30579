/*
 * Fetches paywalls through PurchaseService by placement id and buys one of their products,
 * uploading analytics events through AnalyticsModule along the way. Each purchase method fetches
 * its paywall again, picks a product by a fixed index and hands it to purchaseProduct along with
 * the activity. The two paywall flows are the repository's own StateFlow objects, re-exposed. The
 * remaining methods log paywall events or write navigation flags to SavedPreferences.mmkv.
 */
package ai.art.image.generator.avatar.subscription

import ai.avatar.base.AnalyticsModule
import ai.avatar.base.EventScope
import ai.avatar.base.PaywallDto
import ai.avatar.base.PurchaseService
import ai.avatar.base.SavedPreferences

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

import com.adapty.models.AdaptyPaywallProduct

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class SubscriptionViewModel @Inject constructor
    (private val purchaseService: PurchaseService, private val eventService: AnalyticsModule,
     private val subscriptionRepository: SubscriptionPreloadRepo
) : ViewModel() {
    private var weeklySubscriptionChoosed=0
    // Indices into the product lists of the respective paywalls
    val weekly:Int=1
    // oneVideo and monthly both index the "video_wd" paywall: 1 is the single-video product and 0
    // is the one launchSubscriptionVideo buys. oneVideoLow indexes "discount_video".
    val oneVideo:Int=1
    val monthly:Int=0
    val oneVideoLow:Int=0
    // These are the repository's flows themselves, so this ViewModel only reads preloaded state
    // and never emits into it.
    val paywallState: StateFlow<PaywallDto?> =subscriptionRepository.paywallState
    val paywallStateDiscount: StateFlow<PaywallDto?> =subscriptionRepository.paywallStateDiscount
    private suspend fun getSubscriptionDetails(): PaywallDto {
        return purchaseService.getPaywall("main_placement_2")
    }
    private suspend fun getSubscriptionDetailsDiscount(): PaywallDto {
        return purchaseService.getPaywall("offer_placement")
    }

    suspend fun launchSubscriptionDiscount(activity: AppCompatActivity) {
        // Pending events are uploaded before the paywall fetch and purchase begin.
        eventService.uploadEvents()
        val paywall = getSubscriptionDetailsDiscount()
        // The offer placement always buys its first product.
        val selectedProduct: AdaptyPaywallProduct= paywall.products[0]
         purchaseService.purchaseProduct(activity,selectedProduct)

    }
    // selectedProduct is a position in the "main_placement_2" product list, such as weekly (1).
    suspend fun launchSubscription(activity: AppCompatActivity,selectedProduct:Int) {
        eventService.uploadEvents()
        val paywall = getSubscriptionDetails()
        val product: AdaptyPaywallProduct= paywall.products[selectedProduct]
        purchaseService.purchaseProduct(activity,product)

    }
    fun statusScreen(result:Boolean){
        // Stores the result under "isClosed".
        SavedPreferences.mmkv.putBoolean("isClosed",result)
    }
    suspend fun getSubscriptionDetailsWD():PaywallDto{
        return purchaseService.getPaywall("video_wd")
    }
    suspend fun getSubscriptionDetailsVideo():PaywallDto{
        return purchaseService.getPaywall("discount_video")
    }
    suspend fun launchSubscriptionVideo(activity: AppCompatActivity) {
        eventService.uploadEvents()
        val paywall = getSubscriptionDetailsWD()
        val selectedProduct: AdaptyPaywallProduct= paywall.products[monthly]
        purchaseService.purchaseProduct(activity,selectedProduct)

    }
    suspend fun purchaseVideo(activity: AppCompatActivity) {
        eventService.uploadEvents()
        val paywall = getSubscriptionDetailsWD()
        val selectedProduct: AdaptyPaywallProduct= paywall.products[oneVideo]
        purchaseService.purchaseProduct(activity,selectedProduct)

    }
    fun uploadEvents() {
        eventService.uploadEvents()
    }

    fun paywallMain() {
        eventService.logEvent(EventScope.PaywallMain)
    }
    fun paywallProduct() {
        eventService.logEvent(EventScope.paywallProduct)
    }
    fun paywall50Product() {
        eventService.logEvent(EventScope.paywall50Product)
    }
    suspend fun purchaseVideoLow(activity: AppCompatActivity) {
        val paywall = getSubscriptionDetailsVideo()
        val selectedProduct: AdaptyPaywallProduct= paywall.products[oneVideoLow]
        purchaseService.purchaseProduct(activity,selectedProduct)
        // Unlike the other purchase methods, this one uploads events after the purchase call
        // returns.
        eventService.uploadEvents()
    }
    // Whatever the prior values, afterOnboarding ends false, afterSubscription and afterPaywall
    // end true, and afterVideoPaywall ends false. Each flag is committed with its own edit and
    // apply.
    fun findExitWay(){
        SavedPreferences.mmkv.edit().putBoolean("afterOnboarding", false)?.apply()
        SavedPreferences.mmkv.edit().putBoolean("afterSubscription", true)?.apply()
        SavedPreferences.mmkv.edit().putBoolean("afterPaywall",true).apply()
        if (SavedPreferences.mmkv.getBoolean("afterVideoPaywall",false)){
            SavedPreferences.mmkv.edit().putBoolean("afterVideoPaywall",false).apply()
        }
    }

}
