package ai.art.image.generator.avatar.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers DataViewModel in the Hilt view model maps; both modules must use the same class key.
 */
public final class DataViewModel_HiltModules {
  private DataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DataViewModel.class)
    public abstract ViewModel binds(DataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true entry marks DataViewModel as a Hilt view model in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DataViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
