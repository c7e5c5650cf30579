package ai.art.image.generator.avatar.main.navigation;

/**
 * Entry point through which the Dagger component injects members into a MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
