/*
 * Drives a RecyclerView whose positions 0 and 1 are fixed camera and gallery tiles and whose later
 * positions show images named by the strings in items. getItemViewType picks the row type from the
 * position alone, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only
 * image rows, from a drawable resource or from a file in filesDir. Taps go to the constructor
 * callbacks: the camera tile passes its position, the gallery tile passes nothing, an image's
 * delete icon passes its position, and a tap on an image loads it at full size and passes the
 * Bitmap. The adapter never changes items itself, so the row count stays items.size whatever the
 * callbacks do.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class ImageAdapter(
    private val items: List<String>,
    private val openCamera: (Int) -> Unit,
    private val openGallery: () -> Unit,
    private val onDeleteItem: (Int) -> Unit,
    val onItemClick: (Bitmap) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_CAMERA = 0
        const val VIEW_TYPE_GALLERY = 1
        const val VIEW_TYPE_IMAGE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return when (viewType) {
            VIEW_TYPE_CAMERA -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.layout_one, parent, false)
                CameraViewHolder(view)
            }

            VIEW_TYPE_GALLERY -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.layout_two, parent, false)
                GalleryViewHolder(view)
            }

            else -> {
                // Any view type other than camera or gallery falls through to here, so
                // VIEW_TYPE_IMAGE is never compared directly.
                view = LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
                ImageViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // Entries at indexes 0 and 1 count toward the size, but those positions are shown as the
        // camera and gallery tiles, not as images.
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Camera and gallery tiles need no per-position data, because their click listeners are
        // set once when the holder is created.
        when (holder) {
            is CameraViewHolder -> {
            }

            is GalleryViewHolder -> {
            }

            is ImageViewHolder -> {
                val correctedPosition = position - 2 // Вычитаем количество ViewHolder типа 1 и 1
                if (position >= 0 && correctedPosition < items.size) {
                    val assetName = items[position]
                    // Names starting with "layout" are looked up as drawable resources in the app
                    // package. Other names are treated as file names inside the app's private
                    // files directory. A load still pending for the recycled row is cleared first.
                    Glide.with(holder.itemView).clear(holder.imageView)
                    if (assetName.startsWith("layout")) {
                        val drawableResId = holder.imageView.context.resources.getIdentifier(
                            assetName,
                            "drawable",
                            holder.imageView.context.packageName
                        )
                        // If no drawable has that name, getIdentifier returns 0 and that id is
                        // passed on unchanged.
                        holder.imageView.setImageResource(drawableResId)
                    } else {
                        val imagePath =
                            "${holder.imageView.context.filesDir.absolutePath}${File.separator}$assetName"
                        val imageFile = File(imagePath)
                        // When the file is missing nothing is loaded, so the row keeps what the
                        // clear above left instead of a recycled row's old image.
                        if (imageFile.exists()) {
                            // The grid decodes at 200 by 200 pixels, while the tap handler loads
                            // the same source again at full size.
                            Glide.with(holder.itemView)
                                .load(imageFile)
                                .override(200, 200)
                                .into(holder.imageView)
                        }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // For example, position 0 gives the camera tile, 1 gives the gallery tile, and 2 or
            // any higher position gives an image row.
            0 -> VIEW_TYPE_CAMERA
            1 -> VIEW_TYPE_GALLERY
            else -> VIEW_TYPE_IMAGE
        }
    }

    inner class CameraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cameraOpen: ConstraintLayout = itemView.findViewById(R.id.camera_open)

        init {
            cameraOpen.setOnClickListener {
                // The camera tile only exists at position 0, so this normally passes 0, or
                // NO_POSITION (-1) while the layout is pending.
                openCamera(adapterPosition)
            }
        }
    }

    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val galleryOpen: ConstraintLayout = itemView.findViewById(R.id.gallery_open)

        init {
            galleryOpen.setOnClickListener {
                openGallery()
            }
        }
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val deleteItem: ImageView = itemView.findViewById(R.id.deleteItem)

        init {
            deleteItem.setOnClickListener {
                // This may pass RecyclerView.NO_POSITION (-1) if the row is tapped while the
                // adapter has pending changes.
                onDeleteItem(bindingAdapterPosition)
            }
            // A tap decodes the whole image, the drawable resource or the file from filesDir as
            // onBindViewHolder picks it, as a Bitmap with no size override. It hands the bitmap to
            // onItemClick only once loading finishes.
            itemView.setOnClickListener {
                val assetName = items[bindingAdapterPosition]
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(
                        if (assetName.startsWith("layout")) itemView.context.resources.getIdentifier(
                            assetName, "drawable", itemView.context.packageName
                        ) else File(
                            itemView.context.filesDir.absolutePath
                                    + File.separator + assetName
                        )
                    )
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            onItemClick(resource)
                        }

                        // Nothing needs releasing here, because the bitmap goes straight to
                        // onItemClick and the adapter does not store it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }
}
