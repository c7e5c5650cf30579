package ai.art.image.generator.avatar.camera;

/**
 * Entry point through which the member fields of CameraActivity are injected; the activity is
 * passed in rather than created here.
 */
public interface CameraActivity_GeneratedInjector {
    void injectCameraActivity(CameraActivity cameraActivity);
}
