/*
 * Builds PurchaseService objects for Dagger by taking a Context from the stored provider on each
 * get call and passing it to newInstance.
 */
package ai.avatar.base;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PurchaseService_Factory implements Factory<PurchaseService> {
  private final Provider<Context> contextProvider;

  private PurchaseService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseService get() {
    return newInstance(contextProvider.get());
  }

  public static PurchaseService_Factory create(Provider<Context> contextProvider) {
    return new PurchaseService_Factory(contextProvider);
  }

  /**
   * Callers that already hold a Context can use this to construct the service directly, without a
   * provider.
   */
  public static PurchaseService newInstance(Context context) {
    return new PurchaseService(context);
  }
}
