/*
 * Builds OnboardingViewModel for Dagger. It keeps one LocaleRepository provider and queries it on
 * every get, so each call yields a new view model. The private constructor leaves create as the
 * way to get a factory, and newInstance lets callers construct the view model directly from a
 * repository.
 */
package ai.art.image.generator.avatar.onboarding;

import ai.art.image.generator.avatar.repo.LocaleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  private OnboardingViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    return newInstance(localeRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new OnboardingViewModel_Factory(localeRepositoryProvider);
  }

  public static OnboardingViewModel newInstance(LocaleRepository localeRepository) {
    return new OnboardingViewModel(localeRepository);
  }
}
