/*
 * Robolectric tests for two helpers: compositeJob, which holds coroutine jobs and cancels those
 * still held, and setSystemMargins, which adds system-bar insets to the margins a view is given.
 */
package com.elrono.show.repository.util

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilTest {

    @Test
    fun compositeJobCancelsWhatItHolds() {
        val jobs = compositeJob()
        // LAZY jobs never start, so each stays active until cancelled, and isCancelled reflects
        // only what jobs.cancel() did.
        val first = GlobalScope.launch(start = CoroutineStart.LAZY) { }
        val second = GlobalScope.launch(start = CoroutineStart.LAZY) { }
        jobs += first
        jobs += second
        // Removing second means cancel() must leave it running.
        jobs -= second
        jobs.cancel()
        assertTrue(first.isCancelled)
        assertTrue(!second.isCancelled)
    }

    @Test
    fun systemMarginsAddTheInsetOnce() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val view = View(parent.context)
        parent.addView(view, FrameLayout.LayoutParams(10, 10))
        view.setSystemMargins(left = 3, top = 8, bottom = 0)
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 24, 0, 16)).build()
        // Applying the insets twice proves each margin is base plus inset (left 3+5=8, top
        // 8+24=32, bottom 0+16=16). Adding them again would give 13, 56 and 32.
        repeat(2) { ViewCompat.dispatchApplyWindowInsets(view, insets) }
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(8, params.leftMargin)
        assertEquals(32, params.topMargin)
        assertEquals(16, params.bottomMargin)
    }
}
