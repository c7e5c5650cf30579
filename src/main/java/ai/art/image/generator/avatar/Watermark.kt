/*
 * Copies a bitmap and draws a fixed-size watermark near its bottom-left corner, with sizes
 * converted from dp by dpToPx. It also runs an endless two-color gradient animation on a view's
 * GradientDrawable background, starting on the view's next pre-draw pass.
 */
package ai.art.image.generator.avatar

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale

/**
 * Returns null when the source bitmap's config is null, since no result bitmap or canvas is then
 * made. At density 2.0 the mark is 160 by 40 px and sits 40 px from the left, so on a 1000 px tall
 * source its top is at 1000 - 40 - 80 = 880.
 */
fun addWatermark(bitmapSource: Bitmap, watermark: Bitmap, context: Context): Bitmap? {
    val watermarkWidth = dpToPx(80, context)
    val watermarkHeight = dpToPx(20, context)
    val marginStart = dpToPx(20, context)
    val marginBottom = dpToPx(40, context)

    val scaledWatermark =
        watermark.scale(watermarkWidth, watermarkHeight)

    val bitmapResult = bitmapSource.config?.let {
        createBitmap(
            bitmapSource.width,
            bitmapSource.height, it
        )
    }

    val canvas = bitmapResult?.let { Canvas(it) }

    canvas?.drawBitmap(bitmapSource, 0f, 0f, null)

    val x = marginStart.toFloat()
    val y = (bitmapSource.height - scaledWatermark.height - marginBottom).toFloat()
    canvas?.drawBitmap(scaledWatermark, x, y, null)

    return bitmapResult
}

/**
 * The result is truncated, so 20 dp gives 30 px at density 1.5 but 52 px at density 2.625.
 */
private fun dpToPx(dp: Int, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (dp * scale).toInt()
}

fun startGradientAnimation(
    view: View,
    colorStart: String = "#FC00FF",
    colorEnd: String = "#00DBDE"
) {
    val background = view.background as? GradientDrawable ?: return

    val colors = intArrayOf(
        Color.parseColor(colorStart),
        Color.parseColor(colorEnd)
    )
    val reversedColors = intArrayOf(colors[1], colors[0])

    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 700L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        // Each gradient end moves toward the other's color. At fraction 0.5 both ends meet and the
        // gradient is flat, and at 1 the colors are swapped.
        addUpdateListener { animator ->
            val fraction = animator.animatedFraction
            background.colors = intArrayOf(
                ArgbEvaluator().evaluate(fraction, colors[0], reversedColors[0]) as Int,
                ArgbEvaluator().evaluate(fraction, colors[1], reversedColors[1]) as Int
            )
            background.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    // Start the animation right before the view is next drawn
    view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener is removed first, so later frames don't restart the animator. Returning
            // true lets this draw proceed.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            animator.start()
            return true
        }
    })
}
