package ai.art.image.generator.avatar.tutorial;

/**
 * Hilt calls this to fill the injected fields of a TutorialMainMenu instance it manages.
 */
public interface TutorialMainMenu_GeneratedInjector {
  void injectTutorialMainMenu(TutorialMainMenu tutorialMainMenu);
}
