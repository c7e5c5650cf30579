/*
 * Builds CustomerService objects for Dagger by taking a Context from the stored provider on each
 * get call and passing it to newInstance.
 */
package ai.avatar.base;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerService_Factory implements Factory<CustomerService> {
  private final Provider<Context> contextProvider;

  private CustomerService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerService get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create is the only way to get a factory, because the constructor is private.
   */
  public static CustomerService_Factory create(Provider<Context> contextProvider) {
    return new CustomerService_Factory(contextProvider);
  }

  public static CustomerService newInstance(Context context) {
    return new CustomerService(context);
  }
}
