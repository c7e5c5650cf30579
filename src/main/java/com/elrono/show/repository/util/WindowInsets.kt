package com.elrono.show.repository.util

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls [block] on each insets dispatch with the view's padding as it was when this was set, so
 * the block can compute from base values, and asks for a dispatch now if the view is attached.
 */
fun doOnApplyWindowInsets(
    view: View,
    block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat
) {
    // Captured once, before any insets are applied, so each dispatch adds to the original padding
    // instead of piling up.
    val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> block(v, insets, initialPadding) }
    if (view.isAttachedToWindow) {
        ViewCompat.requestApplyInsets(view)
    } else {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // One-shot: removed before requesting, so a later reattach does not request again.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
