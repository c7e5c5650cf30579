// Stand-in for CameraX core (androidx.camera:camera-core, not served by the registries; a device):
// CameraSelector, UseCase, Preview, ImageCapture, ImageProxy, ImageInfo and ImageCaptureException
// with only the members the app's CameraActivity calls. There is no camera: a bound camera's
// "sensor" shows a plain picture, 768x1024, filled with one colour per lens (back: blue-grey,
// front: amber) with a white disc in the middle. Preview shows it in the PreviewView;
// ImageCapture.takePicture delivers it, upright (rotationDegrees 0).
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import java.util.concurrent.Executor

class CameraSelector private constructor(private val colour: Int) {

    /** The stand-in sensor's picture. */
    internal fun frame(): Bitmap = Bitmap.createBitmap(768, 1024, Bitmap.Config.ARGB_8888).apply {
        eraseColor(colour)
        Canvas(this).drawCircle(384f, 512f, 192f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() })
    }

    companion object {
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(0xFF4A6FA5.toInt())
        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector(0xFFE0A030.toInt())
    }
}

/** A use case; ProcessCameraProvider binds it to a camera (or null when unbound). */
abstract class UseCase internal constructor() {
    internal open var camera: CameraSelector? = null
}

class Preview private constructor() : UseCase() {
    private var surfaceProvider: SurfaceProvider? = null

    override var camera: CameraSelector? = null
        set(value) { field = value; show() }

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        show()
    }

    private fun show() = surfaceProvider?.showFrame(camera?.frame())

    /** Stand-in: where the preview goes (PreviewView.surfaceProvider); null frame = no camera. */
    fun interface SurfaceProvider {
        fun showFrame(frame: Bitmap?)
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}

class ImageCapture private constructor() : UseCase() {

    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val bound = camera
        executor.execute {
            if (bound == null) callback.onError(ImageCaptureException("Not bound to a valid Camera"))
            else callback.onCaptureSuccess(FrameProxy(bound.frame()))
        }
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) = image.close()
        open fun onError(exception: ImageCaptureException) {}
    }

    class Builder {
        fun build(): ImageCapture = ImageCapture()
    }

    private class FrameProxy(private val frame: Bitmap) : ImageProxy {
        override val imageInfo = object : ImageInfo {
            // Always 0 here; on a device it depends on sensor and target rotation.
            override val rotationDegrees = 0
        }

        override fun toBitmap(): Bitmap = frame
        /**
         * Does nothing here; a real ImageProxy must be closed to free its buffer for the next
         * capture.
         */
        override fun close() {}
    }
}

interface ImageProxy : AutoCloseable {
    val imageInfo: ImageInfo
    fun toBitmap(): Bitmap
    override fun close()
}

interface ImageInfo {
    val rotationDegrees: Int
}

class ImageCaptureException(message: String) : Exception(message)
