package ai.art.image.generator.avatar.viewmodels;

import dagger.internal.Factory;

/**
 * Supplies the constant true key entry; it has no state, so one shared instance suffices.
 */
public final class DataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder class defers creating the single instance until first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DataViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
