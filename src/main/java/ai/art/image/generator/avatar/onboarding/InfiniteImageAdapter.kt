/*
 * Feeds a RecyclerView with a practically endless carousel that cycles through five onboarding
 * images, each shown with its matching style caption. It reports Int.MAX_VALUE items and maps
 * every position back onto two parallel lists by remainder. As a result, holders are only ever
 * bound to one of five image-and-caption pairs.
 */
package ai.art.image.generator.avatar.onboarding

import ai.art.image.generator.avatar.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class InfiniteImageAdapter : RecyclerView.Adapter<InfiniteImageAdapter.ImageViewHolder>() {

    private val imageList = listOf(
        R.drawable.onb_1, R.drawable.onb_2,
        R.drawable.onb_3, R.drawable.onb_4, R.drawable.onb_5
    )
    /**
     * Index-aligned with imageList, so entry n captions image n. It must hold at least as many
     * entries as imageList.
     */
    private val stylesList = listOf(
        ai.art.image.generator.base.R.string.style_1,
        ai.art.image.generator.base.R.string.style_2,
        ai.art.image.generator.base.R.string.style_3,
        ai.art.image.generator.base.R.string.style_4,
        ai.art.image.generator.base.R.string.style_5,
    )


    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.imageViewForOnboarding)
        private val textStyle: TextView = itemView.findViewById(R.id.textStyle)

        fun bind(imageRes: Int, stringResId: Int) {
            imageView.setImageResource(imageRes)
            textStyle.setText(stringResId)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_pager, parent, false)

        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Position 7 gives 7 % 5 = 2, so that item shows onb_3 with style_3.
        val actualPosition = position % imageList.size // số dư
        holder.bind(imageList[actualPosition], stylesList[actualPosition])
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
