/*
 * Shows a list of ImageItem rows in three layouts: an image with open, delete and save actions, a
 * plain loading row, and an error row with a dismiss button. The add, replace and remove methods
 * edit the shared list and send the matching notify call. The click callbacks only report the url
 * or position to the caller.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.databinding.SpecialItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The history grid. It shares [items] with its fragment, which removes rows itself. A loading or
 * an error row stands first while an image is being created.
 */
class ImageLoadAdapter(
    private val items: MutableList<ImageItem>,
    private val onDelete: (Int) -> Unit,
    private val onSave: (Int) -> Unit,
    private val onOpen: (String, Int) -> Unit,
    private val onDismiss: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each row kind maps to its own view type, so RecyclerView only recycles a holder into rows of
     * the same kind.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ImageItem.NormalItem -> NORMAL
        ImageItem.LoadingItem -> LOADING
        ImageItem.SpecialItem -> SPECIAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            NORMAL -> NormalHolder(inflater.inflate(R.layout.image_load_item, parent, false))
            // The loading row has no data or listeners, so an anonymous holder is enough and
            // onBindViewHolder skips it.
            LOADING -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.loading_item, parent, false)) {}
            else -> SpecialHolder(SpecialItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NormalHolder -> {
                // The cast holds because a NormalHolder is only created for NormalItem rows.
                val url = (items[position] as ImageItem.NormalItem).imageUrl
                Glide.with(holder.image).load(url).into(holder.image)
                // bindingAdapterPosition is read at click time, so it stays current after rows
                // shift: an image bound at 2 reports 3 once a loading row is inserted above it
                // without rebinding.
                holder.itemView.setOnClickListener { onOpen(url, holder.bindingAdapterPosition) }
                holder.delete.setOnClickListener { onDelete(holder.bindingAdapterPosition) }
                holder.download.setOnClickListener { onSave(holder.bindingAdapterPosition) }
            }
            is SpecialHolder -> holder.binding.deleteItemLoad.setOnClickListener { onDismiss() }
        }
    }

    override fun getItemCount(): Int = items.size

    fun addLoadingItem() {
        // A loading row already on top is kept as is, so repeated calls add one row.
        if (items.firstOrNull() == ImageItem.LoadingItem) return
        items.add(0, ImageItem.LoadingItem)
        notifyItemInserted(0)
    }

    /** The creation failed: the loading row becomes the error row. */
    fun addSpecialItem() {
        // For example, [Loading, A] becomes [Special, A] in place, [A] becomes [Special, A], and
        // [Special, A] is left unchanged.
        if (items.firstOrNull() == ImageItem.LoadingItem) {
            items[0] = ImageItem.SpecialItem
            notifyItemChanged(0)
        } else if (items.firstOrNull() != ImageItem.SpecialItem) {
            items.add(0, ImageItem.SpecialItem)
            notifyItemInserted(0)
        }
    }

    /** The creation finished: the loading row becomes the new image. */
    fun replaceLoadingItem(url: String) {
        // Without a loading row on top, the url is dropped and the list is unchanged.
        if (items.firstOrNull() != ImageItem.LoadingItem) return
        items[0] = ImageItem.NormalItem(url)
        notifyItemChanged(0)
    }

    fun removeLoadingOrSpecialItem() {
        // Removes the first non-image row found anywhere in the list, not only at index 0, and
        // does nothing when there is none.
        val index = items.indexOfFirst { it !is ImageItem.NormalItem }
        if (index < 0) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /** Deletes the image at [position] as its delete button does. */
    fun onItemRemove(position: Int) = onDelete(position)

    private class NormalHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageLoadImage)
        val delete: ImageView = view.findViewById(R.id.deleteItemLoad)
        val download: ImageView = view.findViewById(R.id.downloadItem)
    }

    private class SpecialHolder(val binding: SpecialItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val NORMAL = 0
        const val LOADING = 1
        const val SPECIAL = 2
    }
}
