package ai.art.image.generator.avatar.onboarding;

/**
 * Entry point through which the Dagger component injects members into an OnboardingActivity.
 */
public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
