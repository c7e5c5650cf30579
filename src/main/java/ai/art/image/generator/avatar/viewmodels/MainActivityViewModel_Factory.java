/*
 * Creates MainActivityViewModel for Dagger from five dependencies: analytics, purchases, locale,
 * backend repository and the Application. create stores the five providers. get resolves each one
 * at call time and hands the results to newInstance, which calls the constructor directly.
 */
package ai.art.image.generator.avatar.viewmodels;

import ai.art.image.generator.avatar.backend.BackendRepository;
import ai.art.image.generator.avatar.repo.LocaleRepository;
import ai.avatar.base.AnalyticsModule;
import ai.avatar.base.PurchaseService;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * The fields hold providers rather than values, so nothing is resolved until get runs. Each call
   * may then receive fresh or shared instances, depending on each binding's scope.
   */
  private final Provider<AnalyticsModule> analyticsModuleProvider;

  private final Provider<PurchaseService> purchaseServiceProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<BackendRepository> backendRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private MainActivityViewModel_Factory(Provider<AnalyticsModule> analyticsModuleProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<BackendRepository> backendRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.backendRepositoryProvider = backendRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Every call builds a new view model, resolving the providers in constructor order, from
    // analytics first to the Application last.
    return newInstance(analyticsModuleProvider.get(), purchaseServiceProvider.get(), localeRepositoryProvider.get(), backendRepositoryProvider.get(), applicationProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<AnalyticsModule> analyticsModuleProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<BackendRepository> backendRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new MainActivityViewModel_Factory(analyticsModuleProvider, purchaseServiceProvider, localeRepositoryProvider, backendRepositoryProvider, applicationProvider);
  }

  /**
   * Public and static, so code that already holds the five values can build the view model without
   * a factory instance or providers.
   */
  public static MainActivityViewModel newInstance(AnalyticsModule analyticsModule,
      PurchaseService purchaseService, LocaleRepository localeRepository,
      BackendRepository backendRepository, Application application) {
    return new MainActivityViewModel(analyticsModule, purchaseService, localeRepository, backendRepository, application);
  }
}
