/*
 * Holds the app's compile-time constants in one object: string keys and tags, numeric screen
 * indices, two web addresses, and twenty image-editing prompt texts. The prompts p0 to p19 are
 * also gathered, in numeric order, into the prompts list, so callers can pick one by index instead
 * of by name.
 */
package ai.art.image.generator.avatar

object Values {
    /**
     * Each const val is inlined by Kotlin into every place that reads it, so changing a string
     * here only takes effect in code recompiled against this object.
     */
    const val clickedPhoto = "clickedPhoto"
    const val debugTag = "DebugTag"
    /**
     * Prompt constants are declared out of numeric order. The number in the name, not the position
     * in this object, decides the slot in prompts, so p5 ends up at prompts[5].
     */
    const val p5 = "Turn the subject into a relaxed and charming 'date night' portrait, seated at an outdoor restaurant table. Add warm string lights in the background with a soft evening sky for a romantic ambiance. Emphasize natural lighting and a subtle, confident expression."
    const val p6 = "Turn the subject into a luxury style. Use stylish evening dress. Set the scene in a classic, chandelier-lit room with gold-framed mirrors and draped curtains. Use warm tones and soft lighting to enhance the opulence and timeless elegance."
    /**
     * Multi-line prompts join constant pieces with + and embed \n, so the sent text keeps one
     * instruction per line while the whole expression stays a compile-time constant.
     */
    const val p7 = "Transform this photo into a bold, editorial-style pose like on the cover of a 90s magazine.\n" +
            "The person should strike a confident, expressive, and dynamic pose — full of attitude and personality.\n" +
            "Style: retro VHS aesthetic from the 1990s — visible scan lines, analog noise, color bleed, soft blur.\n" +
            "Use bright, punchy colors with neon or grunge-inspired elements.\n" +
            "Clothing: edgy and fun — leather jackets, denim, chokers, or band tees.\n" +
            "Overall vibe: energetic, rebellious, nostalgic, and unmistakably 90s pop culture."
    const val p8 = "Transform this photo into the style of a video game illustration.\n" +
            "The character should appear bold and cinematic, with a confident pose and strong attitude — like a central figure in an urban crime drama.\n" +
            "Use a stylized semi-realistic art style: sharp outlines, clean shading, vibrant but balanced colors, and slightly exaggerated features.\n" +
            "Background: inspired by sunny cityscapes, palm trees, beaches, or gritty streets — blending luxury with chaos.\n" +
            "Add dynamic lighting, strong shadows, and a polished poster-like finish.\n" +
            "The result should feel like key art from an iconic open-world game — dramatic, vibrant, and full of personality."
    const val aiGeek = "ai_geek"
    const val aiGeekTutorial = "AiGeekTutorial"
    const val afterSend = "afterSend"
    /**
     * Screen indices: mainMenuFragment is 0, aiGeekFragment 1 and historyFragment 2. They must
     * stay distinct wherever they are compared to tell screens apart.
     */
    const val aiGeekFragment = 1
    const val keyViolationDelete = "keyViolationDelete"
    /**
     * Identical to p6 except that an evening suit replaces the evening dress, so an edit to the
     * shared scene text has to be made in both.
     */
    const val p18 = "Turn the subject into a luxury style. Use stylish evening suit. " +
            "Set the scene in a classic, chandelier-lit room with gold-framed mirrors and draped curtains. " +
            "Use warm tones and soft lighting to enhance the opulence and timeless elegance."
    const val p13 = "Convert the photo into a colorful 2D art. " +
            "Use clean outlines, minimal shading. " +
            "Avoid gradients. Maintain a consistent stroke weight and include a geometric background for visual contrast."
    const val p1 = "Create a collectible action figure from this photo — like an expensive toy in packaging. " +
            "Style: hyper-realistic. It’s a 3D figure made of soft-touch plastic. " +
            "The character is shown in full height, replicating the appearance and outfit from the first photo. " +
            "Copy every detail: hairstyle, lips, eyes, facial features, and proportions.\n" +
            "The clothing must be identical, with emphasis on style and textures. " +
            "The figure lies in a plastic mold that matches its silhouette. " +
            "Packaging: any color. Box: transparent plastic on the front, cardboard on the back. " +
            "Accessories inside the box: arranged next to the figure in individual compartments."
    const val p2 = "Apply realistic black and grey tattoos to the person's skin — include patterns on arms, neck, and chest. " +
            "The tattoos should blend naturally with skin tone and follow body contours."
    const val p15 = "Transform the photo into a fantasy-style character, such as an elf or forest fairy. " +
            "Add pointed ears and long flowing hair. Dress them in nature-inspired clothing with leaf patterns and subtle magical details."
    const val p16 = "Transform the photo into a neo-punk style. " +
            "Add edgy, asymmetrical hair dyed in bright neon tones. " +
            "Use a glowing, neon-drenched urban environment with saturated blues, purples, and pinks to reflect a high-energy, futuristic punk atmosphere."
    const val p14 = "Transform the photo into a modern cartoon-style. " +
            "Use clean lines, soft shading, and smooth vector-style color fills. " +
            "Keep facial features expressive and stylized with large eyes and a gentle smile. " +
            "Include a colorful, geometric background to match the playful and clean aesthetic of contemporary digital cartoons."
    const val createPhotoNeed = "createPhotoNeed"
    const val defaultPromptValue = "create"
    const val p0 =
        "Transform this photo into a soft-colored Studio Ghibli animation style. " +
                "Use gentle lighting and detailed background. " +
                "The style should resemble works from My Neighbor Totoro, Spirited Away, or Howl's Moving Castle."

    const val p10 = "Turn a person into a bride. " +
            "Luxury wedding style with long dress. " +
            "For the background, use the style of outdoor ceremonies, with a green lawn and chairs for guests"

    /**
     * p3 and p4 share their scene, lighting and pose lines. They differ only in the swimwear and
     * in whether accessories are asked for, so edits to the shared lines belong in both.
     */
    const val p3 = "Transform this photo into a stylish beach photoshoot.\n" +
            "The character is wearing a fashionable bikini — chic, modern, and flattering.\n" +
            "Scene: a sunny beach with soft sand, clear blue sky, and ocean in the background.\n" +
            "Lighting: golden hour or bright natural sunlight for a warm, glowing effect.\n" +
            "Add subtle wind in the hair for a dynamic look.\n" +
            "Pose should feel confident and relaxed, like from a fashion magazine.\n" +
            "Emphasize summer vibes, tanned skin, minimal accessories (like sunglasses or a sunhat), and a clean, high-end aesthetic."
    const val p4 = "Transform this photo into a stylish beach photoshoot.\n" +
            "The character is wearing a men`s swimming trunks.\n" +
            "Scene: a sunny beach with soft sand, clear blue sky, and ocean in the background.\n" +
            "Lighting: golden hour or bright natural sunlight for a warm, glowing effect.\n" +
            "Add subtle wind in the hair for a dynamic look.\n" +
            "Pose should feel confident and relaxed, like from a fashion magazine.\n" +
            "Emphasize summer vibes, tanned skin, without accessories (like sunglasses or a sunhat), and a clean, high-end aesthetic."

    const val p11 = "Transform a person into a zombie"
    const val p12 = "Transform this image into a watercolor painting. " +
            "Use soft brush strokes, gentle gradients, light textures, and flowing, semi-transparent colors. " +
            "The result should look like a hand-painted watercolor artwork on paper."
    /**
     * Scheme prefix of Android's android.resource URIs. A full URI is formed by appending a
     * package name and a resource path or id after it.
     */
    const val videoUriHeader = "android.resource://"
    const val p17 = "Transform the person into a professional business speaker. " +
            "Dress them in a sharp modern suit with a tie and set the scene in a sleek, well-lit office or conference room. " +
            "Include details like a large window, minimalistic decor, and natural light to enhance the polished corporate atmosphere."
    const val p19 = "Style the subject in a luxury yacht aesthetic. " +
            "Place: sleek white yacht with a view of the deep blue sea and clear sky in the background. " +
            "Emphasize golden sunlight"
    const val mainMenu = "mainMenu"
    const val menuValue = "mainMenuValue"
    /**
     * Several key constants hold strings that differ from their names; for example,
     * valueSetNeedToSendWatermark holds "setNeedToSendWatermark". Anything that reads or writes
     * these entries has to go through the constant, not a string guessed from its name.
     */
    const val valueSetNeedToSendWatermark = "setNeedToSendWatermark"
    const val isNeedToDeleteValue = "isNeedToDelete"
    const val promptValue = "setPromptValue"
    const val mainMenuTutorial = "tutorial"
    const val mainMenuFragment = 0
    const val removePhotoAiGeek = "afterPhoto"
    const val removePhotoMainMenu = "changeMakedPhoto"
    const val photoReceivedPlace = "photoReceivedPlace"
    const val setupSubEvent = "setupSubscriptionEvent"
    const val startDiscountOffer = "startDiscountOffer"
    const val testerMain = "qa.account@app.example"
    const val testerMainPass = "<TESTER_PASSWORD>"
    const val filterValue = "filter"
    const val doublePromptValue = "prompt_and_image"
    const val onlyPromptValue = "prompt"
    const val isNeedToShowButtons = "isNeedToShowButton"
    /**
     * The filter keys must keep strings distinct from each other and from every other key here.
     * Two constants with the same string would address the same entry.
     */
    const val modelFiltersKey = "modelFilters"
    const val nameFiltersKey = "nameFilters"
    const val negativePromptFiltersKey = "negativePromptFilters"
    const val presetIdFiltersKey = "presetIdFilters"
    const val promptFiltersKey = "promptFilters"
    const val promptKey = "promptKey"
    const val selectedPosition = "selectedPosition"
    /**
     * The key is exactly the shown string. Changing its spelling makes it a different key from the
     * one used before.
     */
    const val selectedPromptKey = "isPromt"
    const val strengthFiltersKey = "strengthFilters"
    const val urlFilterKey = "urlsFilters"
    const val filtersPrompt = "setPromptFromFiltersvalue"
    const val hideTutorialGeek = "tutorialGeek"
    /**
     * Third screen index, following mainMenuFragment at 0 and aiGeekFragment at 1.
     */
    const val historyFragment = 2

    const val p9 = "Transform the subject into an anime-style illustration"
    const val terms = "https://app.example/termsofuse"
    const val privacy = "https://app.example/privacy"

    /**
     * This cannot be const, because a List is not a compile-time value. It is built once, when
     * Values is first accessed. Position i holds pi for all 20 entries (prompts[13] is p13), so
     * reordering or inserting here changes which prompt every index selects.
     */
    val prompts: List<String> = listOf(
        p0, p1, p2,
        p3, p4, p5, p6,
        p7, p8, p9,
        p10,
        p11, p12,
        p13, p14,
        p15, p16, p17, p18, p19
    )
}
