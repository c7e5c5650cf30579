package ai.art.image.generator.avatar.main.ai_video;

/**
 * Entry point through which the Dagger component injects members into a WelcomeVideoFragment.
 */
public interface WelcomeVideoFragment_GeneratedInjector {
  void injectWelcomeVideoFragment(WelcomeVideoFragment welcomeVideoFragment);
}
