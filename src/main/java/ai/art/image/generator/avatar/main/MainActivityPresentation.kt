/*
 * Maps each main-activity screen state to the Fragment class shown for it, so a caller holding a
 * constant can look up which fragment type to display.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.main.ai_video.AiVideoFragment
import ai.art.image.generator.avatar.main.ai_video.CropFragment
import ai.art.image.generator.avatar.main.ai_video.WelcomeVideoFragment
import ai.art.image.generator.avatar.main.navigation.AiGeekFragment
import ai.art.image.generator.avatar.main.navigation.MainMenuFragment
import ai.art.image.generator.avatar.main.navigation.PhotosFragment
import ai.art.image.generator.avatar.onboarding.AnimeFragment
import ai.art.image.generator.avatar.onboarding.CatsFragment
import ai.art.image.generator.avatar.onboarding.UnlimitedStylesFragment

import androidx.fragment.app.Fragment

/**
 * fragmentProducer holds a class, not an instance, so whoever reads it must create the fragment.
 */
enum class MainActivityPresentation(val fragmentProducer: Class<out Fragment>) {
    /**
     * MAIN_MENU_CHOICE and MAIN_MENU share one fragment class, so the fragment class alone cannot
     * tell these two states apart.
     */
    MAIN_MENU_CHOICE(MainMenuFragment::class.java),
    MAIN_MENU(MainMenuFragment::class.java),
    AI_VIDEO(WelcomeVideoFragment::class.java),
    AI_VIDEO_FILTERS(AiVideoFragment::class.java),
    AI_VIDEO_CROP(CropFragment::class.java),
    AI_GEEK(AiGeekFragment::class.java),
    ONBOARDING_WELCOME(AnimeFragment::class.java),
    ONBOARDING_CATS(CatsFragment::class.java),
    ONBOARDING_FILTERS(UnlimitedStylesFragment::class.java),
    PHOTOS(PhotosFragment::class.java),
    ERROR(ErrorFragment::class.java)
}
