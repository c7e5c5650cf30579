/*
 * Callback that reports a clicked item by its position index.
 */
package ai.art.image.generator.avatar.main

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
