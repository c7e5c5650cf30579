package ai.art.image.generator.avatar.onboarding;

/**
 * Entry point through which the Dagger component injects members into an AnimeFragment.
 */
public interface AnimeFragment_GeneratedInjector {
  void injectAnimeFragment(AnimeFragment animeFragment);
}
