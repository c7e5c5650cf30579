/*
 * Builds AnalyticsModule objects for Dagger. The factory keeps providers for a Context and a
 * CustomerService, and each get call takes a value from both and passes them to the constructor
 * through newInstance.
 */
package ai.avatar.base;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsModule_Factory implements Factory<AnalyticsModule> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private AnalyticsModule_Factory(Provider<Context> contextProvider,
      Provider<CustomerService> customerServiceProvider) {
    this.contextProvider = contextProvider;
    this.customerServiceProvider = customerServiceProvider;
  }

  @Override
  public AnalyticsModule get() {
    // Both providers are queried on every call, context first, and nothing is cached, so each call
    // yields a new AnalyticsModule.
    return newInstance(contextProvider.get(), customerServiceProvider.get());
  }

  public static AnalyticsModule_Factory create(Provider<Context> contextProvider,
      Provider<CustomerService> customerServiceProvider) {
    return new AnalyticsModule_Factory(contextProvider, customerServiceProvider);
  }

  public static AnalyticsModule newInstance(Context context, CustomerService customerService) {
    return new AnalyticsModule(context, customerService);
  }
}
