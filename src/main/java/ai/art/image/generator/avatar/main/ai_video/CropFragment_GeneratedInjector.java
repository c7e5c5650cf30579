package ai.art.image.generator.avatar.main.ai_video;

/**
 * Entry point through which the Dagger component injects members into a CropFragment.
 */
public interface CropFragment_GeneratedInjector {
  void injectCropFragment(CropFragment cropFragment);
}
