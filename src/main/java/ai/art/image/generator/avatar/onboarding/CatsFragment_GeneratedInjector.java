package ai.art.image.generator.avatar.onboarding;

/**
 * Entry point through which the Dagger component injects members into a CatsFragment.
 */
public interface CatsFragment_GeneratedInjector {
  void injectCatsFragment(CatsFragment catsFragment);
}
