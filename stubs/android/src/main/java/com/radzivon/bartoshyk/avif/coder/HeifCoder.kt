// Stand-in for the AVIF coder (avif-coder, not served by Maven Central): only HeifCoder() and
// encodeAvif(bitmap), the members the app calls. Real AVIF needs the library's native codec, so
// this stand-in returns the bitmap's pixels encoded as PNG (lossless, via Bitmap.compress), not AVIF.
package com.radzivon.bartoshyk.avif.coder

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

class HeifCoder {
    fun encodeAvif(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
}
