package ai.art.image.generator.avatar.tutorial;

/**
 * Hilt calls this to fill the injected fields of a TutorialAiGeek; the activity or fragment must
 * be attached before the call.
 */
public interface TutorialAiGeek_GeneratedInjector {
  void injectTutorialAiGeek(TutorialAiGeek tutorialAiGeek);
}
