/*
 * Callback that reports whether a cover is shown; true means visible.
 */
package ai.art.image.generator.avatar.main.ai_video

interface OnCoverVisibilityChangeListener {
    fun onCoverVisibilityChange(isVisible: Boolean)
}
