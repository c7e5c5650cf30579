package ai.art.image.generator.avatar.onboarding;

/**
 * Entry point through which the Dagger component injects members into an UnlimitedStylesFragment.
 */
public interface UnlimitedStylesFragment_GeneratedInjector {
  void injectUnlimitedStylesFragment(UnlimitedStylesFragment unlimitedStylesFragment);
}
