package ai.art.image.generator.avatar.main;

/**
 * Entry point through which the Dagger component injects members into a SettingsActivity.
 */
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
