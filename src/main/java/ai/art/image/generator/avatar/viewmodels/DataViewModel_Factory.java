/*
 * Builds a DataViewModel for Dagger by taking a LocaleRepository from its provider and passing it
 * to the constructor.
 */
package ai.art.image.generator.avatar.viewmodels;

import ai.art.image.generator.avatar.repo.LocaleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataViewModel_Factory implements Factory<DataViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  private DataViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public DataViewModel get() {
    // Each call resolves the provider again and returns a new view model, so whether the
    // repository is shared depends on that binding's scope.
    return newInstance(localeRepositoryProvider.get());
  }

  public static DataViewModel_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new DataViewModel_Factory(localeRepositoryProvider);
  }

  public static DataViewModel newInstance(LocaleRepository localeRepository) {
    return new DataViewModel(localeRepository);
  }
}
