/*
 * Fetches a main paywall and a discount-offer paywall from PurchaseService once it reports Adapty
 * ready, exposing each through a read-only StateFlow. Constructing the repo starts this loading
 * from init. Each flow stays null until its fetch succeeds.
 */
package ai.art.image.generator.avatar.subscription

import ai.avatar.base.PaywallDto
import ai.avatar.base.PurchaseService
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SubscriptionPreloadRepo(
    private val purchaseService: PurchaseService,
) {
    /**
     * Holds the main placement's paywall; null means it is not loaded yet or every fetch so far
     * has failed.
     */
    private val _paywallState = MutableStateFlow<PaywallDto?>(null)
    val paywallState: StateFlow<PaywallDto?> = _paywallState.asStateFlow()

    private val _paywallStateDiscount = MutableStateFlow<PaywallDto?>(null)
    val paywallStateDiscount: StateFlow<PaywallDto?> = _paywallStateDiscount.asStateFlow()

    init {
        CoroutineScope(Dispatchers.Main).launch {
            // Wait for Adapty to report that it has been initialized
            purchaseService.isAdaptyInitialized.collect { isInitialized ->
                if (isInitialized) {
                    // Adapty is initialized, preload subscription details
                    preloadSubscriptionDetails()
                    // Runs only after the main fetch returns, since both suspend in turn in one
                    // coroutine; each later true emission fetches both again.
                    preloadSubscriptionDetailsDiscount()
                }
            }
        }
    }

    suspend fun preloadSubscriptionDetails() {
            try{
                val paywall =  purchaseService.getPaywall("main_placement_2")
                _paywallState.value = paywall
            } catch (e: Exception) {
                // On failure the previous value is kept, so observers see no change.
                Log.e("SubscriptionPreloadRepo", "Paywall: ${e.message}", e)
            }
    }

    suspend fun preloadSubscriptionDetailsDiscount() {
        try{
            val paywall =  purchaseService.getPaywall("offer_placement")
            _paywallStateDiscount.value = paywall
        } catch (e: Exception) {
            Log.e("SubscriptionPreloadRepo", "Paywall: ${e.message}", e)
        }
    }
}
