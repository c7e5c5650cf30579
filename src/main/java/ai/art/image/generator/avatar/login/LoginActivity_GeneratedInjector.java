package ai.art.image.generator.avatar.login;

/**
 * Entry point through which the Dagger component injects members into a LoginActivity.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
