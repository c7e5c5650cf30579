package ai.art.image.generator.avatar.main.ai_video;

/**
 * Entry point through which the Dagger component injects members into an AiVideoFragment.
 */
public interface AiVideoFragment_GeneratedInjector {
  void injectAiVideoFragment(AiVideoFragment aiVideoFragment);
}
