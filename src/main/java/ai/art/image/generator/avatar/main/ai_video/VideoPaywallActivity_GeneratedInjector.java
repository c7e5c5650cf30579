package ai.art.image.generator.avatar.main.ai_video;

/**
 * Entry point through which the Dagger component injects members into a VideoPaywallActivity.
 */
public interface VideoPaywallActivity_GeneratedInjector {
  void injectVideoPaywallActivity(VideoPaywallActivity videoPaywallActivity);
}
