/*
 * Builds a looping pulse animation that scales a view up by 5% and back every 700 ms, and returns
 * it unstarted for the caller to start and cancel.
 */
package ai.art.image.generator.avatar.subscription

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun createPulseAnimator(view: View): ObjectAnimator {
    return ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f, 1f)
    ).apply {
        duration = 700
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.RESTART
        interpolator = AccelerateDecelerateInterpolator()
    }
}
