/*
 * A closed set of list entries: an image URL, a special slot, or a loading slot.
 */
package ai.art.image.generator.avatar.main

sealed class ImageItem {
    data class NormalItem(val imageUrl: String) : ImageItem()
    data object SpecialItem : ImageItem()
    data object LoadingItem : ImageItem()
}
