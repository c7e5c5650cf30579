/*
 * Works like the regular filter list, except that each row's name label is hidden and only the
 * thumbnail and selection frame show. Binding sets the frame from selectedItem. A tap flips the
 * tapped row's frame, hides the frame kept in lastVisibleFrame, and passes the position and the
 * frame's previous visibility to onItemClick. selectedItem is read but never written here, so its
 * caller controls which frame reappears after a rebind.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

class ImageLoadFiltersAdapterTutorial(
    private val filters: List<FilterItem>,
    val onItemClick: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<ImageLoadFiltersAdapterTutorial.ViewHolder>() {
    /**
     * No row has position -1, so until this is set every row binds unframed.
     */
    var selectedItem = -1
    /**
     * The frame view shown by the most recent tap, kept so that a tap elsewhere can hide it.
     */
    private var lastVisibleFrame: ImageView? = null

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Stored only while attached; once detached it is null and taps skip the scroll.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_item, parent, false)
        return ViewHolder(view, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filters[position]
        // Установите изображение для каждого элемента списка, текст скрыт
        holder.shimmer.apply {
            // Stops and hides any shimmer left on a recycled row before the thumbnail is shown.
            stopShimmer()
            setShimmer(null)
            visibility = View.GONE
        }
        holder.imageView.visibility = View.VISIBLE
        holder.imageView.setImageResource(item.imageResId)
        // With selectedItem = 0, row 0 shows its frame and every other row keeps an invisible one
        // of the same size.
        holder.frameFilter.visibility = if (position != selectedItem) View.INVISIBLE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the row the same height as in the labelled list.
        holder.textFilter.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    inner class ViewHolder(view: View, val onItemClick: (Int, Boolean) -> Unit) :
        RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageViewFilter)
        val frameFilter: ImageView = view.findViewById(R.id.frameFilter)
        val textFilter: TextView = view.findViewById(R.id.textFilter)
        val shimmer: ShimmerFrameLayout = view.findViewById(R.id.shimmer_view_container_main)

        init {
            itemView.setOnClickListener {
                // Read before any change: true means this row was framed, and the tap will clear
                // it.
                val isSameVisible = frameFilter.visibility == View.VISIBLE
                onItemClick(bindingAdapterPosition, isSameVisible)

                if (isSameVisible) {
                    frameFilter.visibility = View.INVISIBLE
                } else {
                    lastVisibleFrame?.visibility = View.INVISIBLE
                    frameFilter.visibility = View.VISIBLE
                    lastVisibleFrame = frameFilter
                }

                // Add smooth scrolling to the clicked item
                if (bindingAdapterPosition > 3) {
                    // Taps at positions 4 and above scroll the list; for example, position 4
                    // scrolls and position 3 does not.
                    recyclerView?.smoothScrollToPosition(bindingAdapterPosition)
                }
            }
        }
    }
}
