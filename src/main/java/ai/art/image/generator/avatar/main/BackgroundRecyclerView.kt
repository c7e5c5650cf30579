/*
 * A RecyclerView that paints one drawable behind its children and slides it horizontally with the
 * scroll. A scroll listener adds up the horizontal offset, onLayout sizes the drawable to the
 * content's scroll range plus an extra margin, and dispatchDraw places and paints it before the
 * children so the items appear on top.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.base.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class BackgroundRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    private var backgroundDrawable: Drawable? = null
    /**
     * These are raw pixels, not dp: a left inset of 33 and a bottom inset of 40.
     */
    private val backgroundPadding = Rect(33, 0, 0, 40)
    var isBackgroundVisible: Boolean = true
        set(visible) {
            field = visible
            invalidate()
        }

    private var scrollOffsetX = 0
    private var totalWidth = 0

    init {
        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_required)

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A running total of horizontal scroll; after 100 px of scrolling the background
                // starts 100 px further left.
                scrollOffsetX += dx
                invalidate()
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            // Recomputed only when the bounds change; covers all scrollable content plus an extra
            // _80sdp.
            totalWidth = computeHorizontalScrollRange() + resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._80sdp)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (isBackgroundVisible && backgroundDrawable != null) {
            // With scrollOffsetX 100 and totalWidth 1000, left is -67 and right is 900, so the
            // width is totalWidth minus the left inset.
            val left = -scrollOffsetX + backgroundPadding.left
            val right = totalWidth + left - backgroundPadding.left - backgroundPadding.right
            backgroundDrawable?.setBounds(left, backgroundPadding.top, right, height - backgroundPadding.bottom)
            backgroundDrawable?.draw(canvas)
        }
        // Called after the background so the children render over it.
        super.dispatchDraw(canvas)
    }
}
