// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity, not served by Maven Central).
// A small working screen with its view built in code: the source picture, "Cancel" and "Crop".
// Crop cuts the centre at the asked aspect ratio, scales it down to the max result size if one was
// given, writes it to the destination Uri (JPEG unless the Options asked otherwise) and returns
// RESULT_OK with the output as UCrop.getOutput reads it; Cancel/Back give RESULT_CANCELED, a
// failure UCrop.RESULT_ERROR with the throwable (UCrop.getError). No gestures, no rotation.
package com.yalantis.ucrop

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt

class UCropActivity : Activity() {

    lateinit var imageView: ImageView
    lateinit var cancelButton: Button
    lateinit var cropButton: Button
    private var source: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        imageView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        cancelButton = Button(this).apply {
            text = "Cancel"
            setOnClickListener { finish() }
        }
        cropButton = Button(this).apply {
            text = "Crop"
            if (intent.hasExtra(UCrop.EXTRA_CONTROLS_COLOR)) {
                setTextColor(intent.getIntExtra(UCrop.EXTRA_CONTROLS_COLOR, 0))
            }
            setOnClickListener { crop() }
        }
        val buttons = LinearLayout(this).apply {
            addView(cancelButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(cropButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        })
        try {
            source = decodeSource().also { imageView.setImageBitmap(it) }
        } catch (e: Exception) {
            finishWithError(e)
        }
    }

    /** The Crop button's work. */
    fun crop() {
        try {
            val output = uri(UCrop.EXTRA_OUTPUT_URI)
            // Decoding, cropping and encoding all run on the main thread here, while uCrop's own
            // activity does the crop in a background task.
            val picture = scaleDown(cropCentre(source ?: decodeSource()))
            val format = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT)
                ?.let { Bitmap.CompressFormat.valueOf(it) } ?: Bitmap.CompressFormat.JPEG
            val quality = intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90)
            // A file Uri (what the app passes) is written directly, not through a file descriptor.
            val stream = if (output.scheme == ContentResolver.SCHEME_FILE) FileOutputStream(output.path!!)
            else contentResolver.openOutputStream(output) ?: throw IOException("Cannot write $output")
            val written = stream.use { picture.compress(format, quality, it) }
            if (!written) throw IOException("Cannot encode the crop as $format")
            // Only the output Uri is sent back. uCrop's own activity also returns the crop's
            // aspect ratio, size and offsets.
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
            finish()
        } catch (e: Exception) {
            finishWithError(e)
        }
    }

    private fun finishWithError(e: Exception) {
        setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        finish()
    }

    @Suppress("DEPRECATION")
    private fun uri(key: String): Uri =
        intent.getParcelableExtra(key) ?: throw IllegalArgumentException("No $key given")

    private fun decodeSource(): Bitmap {
        val input = uri(UCrop.EXTRA_INPUT_URI)
        return (contentResolver.openInputStream(input) ?: throw IOException("Cannot read $input"))
            .use { BitmapFactory.decodeStream(it) } ?: throw IOException("Not a picture: $input")
    }

    /** The largest centred part of [bitmap] with the asked aspect ratio (all of it when none). */
    private fun cropCentre(bitmap: Bitmap): Bitmap {
        val x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        if (x <= 0f || y <= 0f) return bitmap
        val ratio = x / y
        var w = bitmap.width
        var h = bitmap.height
        if (w > h * ratio) w = (h * ratio).roundToInt().coerceIn(1, w) else h = (w / ratio).roundToInt().coerceIn(1, h)
        return Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
    }

    private fun scaleDown(bitmap: Bitmap): Bitmap {
        val maxW = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0)
        val maxH = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0)
        if (maxW <= 0 || maxH <= 0 || (bitmap.width <= maxW && bitmap.height <= maxH)) return bitmap
        val scale = min(maxW.toFloat() / bitmap.width, maxH.toFloat() / bitmap.height)
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).roundToInt().coerceIn(1, maxW),
            (bitmap.height * scale).roundToInt().coerceIn(1, maxH),
            true
        )
    }
}
