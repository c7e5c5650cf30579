// Stand-in for uCrop (com.yalantis.ucrop, not served by Maven Central): only what the app calls.
// UCrop.of(..).withAspectRatio(..).withMaxResultSize(..).withOptions(..).getIntent(..) opens the
// stand-in UCropActivity; getOutput/getError read its result. The extra names are the stand-in's own.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

class UCrop private constructor(source: Uri, destination: Uri) {

    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withMaxResultSize(width: Int, height: Int): UCrop = apply {
        extras.putInt(EXTRA_MAX_SIZE_X, width)
        extras.putInt(EXTRA_MAX_SIZE_Y, height)
    }

    fun withOptions(options: Options): UCrop = apply { extras.putAll(options.bundle) }

    fun getIntent(context: Context): Intent =
        Intent(context, UCropActivity::class.java).putExtras(extras)

    /** Crop-screen settings; they travel as intent extras. */
    class Options {
        internal val bundle = Bundle()

        fun setActiveControlsWidgetColor(color: Int) = bundle.putInt(EXTRA_CONTROLS_COLOR, color)

        fun setCompressionFormat(format: Bitmap.CompressFormat) =
            bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name)

        fun setCompressionQuality(quality: Int) = bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality)
    }

    companion object {
        /** Result code of a failed crop; the throwable is in [EXTRA_ERROR]. */
        const val RESULT_ERROR = 96

        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY"
        const val EXTRA_CONTROLS_COLOR = "com.yalantis.ucrop.ControlsColor"
        const val EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormat"
        const val EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getError(intent: Intent): Throwable? = intent.getSerializableExtra(EXTRA_ERROR) as Throwable?
    }
}
