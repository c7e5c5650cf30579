package ai.art.image.generator.avatar.main;

/**
 * Entry point through which the Dagger component injects members into a PrepareActivity.
 */
public interface PrepareActivity_GeneratedInjector {
  void injectPrepareActivity(PrepareActivity prepareActivity);
}
