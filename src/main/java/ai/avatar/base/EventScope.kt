/*
 * Defines the fixed set of analytics events, each sent under its Kotlin class's simple name, so
 * renaming a case changes the name that analytics receives.
 */
package ai.avatar.base

/** An analytics event; its name is the case's name. */
sealed class EventScope {
    /**
     * PaywallMain sends "PaywallMain", and the lower-case objects such as paywallProduct send
     * their names with that exact casing.
     */
    val name: String get() = javaClass.simpleName

    class DeletedItem : EventScope()
    class ArtSave : EventScope()
    class ArtShare : EventScope()
    class ArtShow : EventScope()
    class SavedItem : EventScope()
    class PhotoArtGalleryOnResult : EventScope()
    class PhotoArtGalleryClicked : EventScope()
    class PhotoArtCameraClicked : EventScope()
    class PhotoArtCameraClickedCreate : EventScope()
    class PhotoArtGalleryClickedCreate : EventScope()
    class AiGeekGalleryOnResult : EventScope()
    class AiGeekGalleryClicked : EventScope()
    class AiGeekCameraClicked : EventScope()
    class AiGeekCameraClickedCreate : EventScope()
    class AiGeekGalleryClickedCreate : EventScope()
    class AiGeekCameraClickedCreatePrompt : EventScope()
    object PaywallMain : EventScope()
    object paywallProduct : EventScope()
    object paywall50Product : EventScope()
}
