package ai.art.image.generator.avatar.onboarding;

public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that ties OnboardingViewModel to this key under code shrinking.
   */
  static OnboardingViewModel keepFieldType;

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static String lazyClassKeyName = "ai.art.image.generator.avatar.onboarding.OnboardingViewModel";
}
