/*
 * Sets a view's margins, either to fixed values or to a base value plus the system-bar insets
 * passed to the doOnApplyWindowInsets callback. Each helper reads the view's margin layout params,
 * changes only the requested sides and writes the params back. The inset variants do this inside
 * the callback, and makeDefault hands the received insets back unchanged.
 */
package com.elrono.show.repository.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // Throws if the layout params are null or are not margin params, so the view's parent must
    // supply params that carry margins.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // A null side keeps its current margin.
    if (left != null) {
        params.leftMargin = left
    }
    if (top != null) {
        params.topMargin = top
    }
    if (right != null) {
        params.rightMargin = right
    }
    if (bottom != null) {
        params.bottomMargin = bottom
    }
    // Assigning the params back makes the view apply them and lay out again.
    layoutParams = params
}

fun View.setSystemMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // Each callback recomputes the margin from the base value captured here, so repeated insets do
    // not add up. For example, top = 16 with a 63 px status bar gives topMargin 79 on every pass.
    doOnApplyWindowInsets(this) { _, windowInsetsCompat, _ ->
        val params = layoutParams as ViewGroup.MarginLayoutParams
        val insets =
            windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        if (left != null) {
            params.leftMargin = left + insets.left
        }
        if (top != null) {
            params.topMargin = top + insets.top
        }
        if (right != null) {
            params.rightMargin = right + insets.right
        }
        if (bottom != null) {
            params.bottomMargin = bottom + insets.bottom
        }
        layoutParams = params
        // makeDefault returns the same object, so the callback ends with the insets it received.
        windowInsetsCompat.makeDefault()
    }
}

fun View.setMarginBottom(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = margin
    layoutParams = params
}

fun View.setMarginLeft(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams

    params.leftMargin = margin
    layoutParams = params

}

fun View.setMarginRight(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams

    params.rightMargin = margin
    layoutParams = params
}

fun View.setMarginTop(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = margin
    layoutParams = params
}

/**
 * Unlike setSystemMargins, this always sets the top margin; with a defaultMargin of 0 it equals
 * the bar inset exactly.
 */
fun View.addSystemTopMargin(defaultMargin: Int = 0) {
    doOnApplyWindowInsets(this) { view, insets, _ ->

        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = inset.top + defaultMargin
            view.layoutParams = this
        }
        insets.makeDefault()
    }
}

fun View.addSystemLeftMargin(defaultMargin: Int = 0) {
    doOnApplyWindowInsets(this) { view, insets, _ ->

        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = inset.left + defaultMargin
            view.layoutParams = this
        }
        insets.makeDefault()
    }
}

fun View.addSystemRightMargin(defaultMargin: Int = 0) {
    doOnApplyWindowInsets(this) { view, insets, _ ->

        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            rightMargin = inset.right + defaultMargin
            view.layoutParams = this
        }
        insets.makeDefault()
    }
}

fun View.addSystemBottomMargin(defaultMargin: Int = 0) {
    doOnApplyWindowInsets(this) { view, insets, _ ->

        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = inset.bottom + defaultMargin
            view.layoutParams = this
        }
        insets.makeDefault()
    }
}

/**
 * Returns the receiver as is and changes nothing in the insets.
 */
fun WindowInsetsCompat.makeDefault(): WindowInsetsCompat {
    return this
}
