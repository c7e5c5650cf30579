/*
 * Holds two mutable process-wide Bitmap references, null until assigned.
 */
package ai.art.image.generator.avatar.main

import android.graphics.Bitmap

object BitmapSingleton {
    var bitmap: Bitmap? = null

    var bitmapForMainMenu: Bitmap? = null
}
