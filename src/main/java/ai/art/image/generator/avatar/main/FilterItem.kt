/*
 * Pairs an image resource and a display name with a prompt string.
 */
package ai.art.image.generator.avatar.main

data class FilterItem(
    val imageResId: Int,
    val name: String,
    val prompt: String,
)
