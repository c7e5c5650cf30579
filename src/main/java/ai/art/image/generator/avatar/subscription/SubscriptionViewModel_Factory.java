/*
 * Builds SubscriptionViewModel for Dagger from three providers: purchase service, analytics and
 * subscription preload repository. get asks each provider for a value at call time and passes the
 * three values through newInstance, so every call constructs a new view model. Instances of the
 * factory come only from create, because the constructor is private.
 */
package ai.art.image.generator.avatar.subscription;

import ai.avatar.base.AnalyticsModule;
import ai.avatar.base.PurchaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<PurchaseService> purchaseServiceProvider;

  private final Provider<AnalyticsModule> eventServiceProvider;

  private final Provider<SubscriptionPreloadRepo> subscriptionRepositoryProvider;

  private SubscriptionViewModel_Factory(Provider<PurchaseService> purchaseServiceProvider,
      Provider<AnalyticsModule> eventServiceProvider,
      Provider<SubscriptionPreloadRepo> subscriptionRepositoryProvider) {
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // The arguments go in the constructor's order: purchase, analytics, preload repository. The
    // providers are read in that order, and each get call reads them again.
    return newInstance(purchaseServiceProvider.get(), eventServiceProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<AnalyticsModule> eventServiceProvider,
      Provider<SubscriptionPreloadRepo> subscriptionRepositoryProvider) {
    return new SubscriptionViewModel_Factory(purchaseServiceProvider, eventServiceProvider, subscriptionRepositoryProvider);
  }

  // Lets callers build the view model directly from ready instances, with no providers involved.
  public static SubscriptionViewModel newInstance(PurchaseService purchaseService,
      AnalyticsModule eventService, SubscriptionPreloadRepo subscriptionRepository) {
    return new SubscriptionViewModel(purchaseService, eventService, subscriptionRepository);
  }
}
