package ai.art.image.generator.avatar.camera

import ai.art.image.generator.avatar.databinding.ActivityCameraBinding
import ai.art.image.generator.avatar.main.BitmapSingleton
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

/**
 * The in-app camera, opened by MainMenuFragment and AiGeekFragment. It takes the photo itself
 * (the EXTRA_OUTPUT of their capture intent is never passed here) and returns it through
 * BitmapSingleton: the field is picked by DataViewModel.getPhotoFragmentTaken(), and
 * setPhotoConfirmed(true) marks it approved. The host fragment's onResume shows it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CameraActivity : Hilt_CameraActivity() {

    private lateinit var binding: ActivityCameraBinding
    private val dataModel: DataViewModel by viewModels()
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Null until binding succeeds, and again after a failed bind. While it is null, taps on the
     * shutter are ignored.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var photo: Bitmap? = null

    /**
     * Registered as a field initializer because registration has to happen before the activity is
     * started. A denial closes the camera with no photo.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startCamera()
            } else {
                Toast.makeText(this, "Camera permission is needed to take a photo", Toast.LENGTH_LONG).show()
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showCapture()
        binding.photoCapture.setOnClickListener { takePhoto() }
        binding.swapCamera.setOnClickListener { swapCamera() }
        binding.recreateButton.setOnClickListener { showCapture() }
        binding.approveButton.setOnClickListener { approvePhoto() }

        // Back from the confirmation goes back to shooting; from shooting it closes the camera
        // without a photo (photoConfirmed stays false).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (photo != null) showCapture() else finish()
            }
        })

        // Answers at once when the permission is already granted.
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            // get() does not block here: the listener runs on the main thread only after the
            // future has completed.
            cameraProvider = providerFuture.get()
            bindCamera()
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCamera() {
        val provider = cameraProvider ?: return
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        val capture = ImageCapture.Builder().build()
        try {
            // unbindAll comes first, so a swap replaces the old use cases instead of trying to
            // bind a second camera. bindToLifecycle ties the camera to this activity's lifecycle.
            provider.unbindAll()
            provider.bindToLifecycle(this, cameraSelector, preview, capture)
            imageCapture = capture
        } catch (e: Exception) {
            // For example, a device without the selected (front) camera.
            imageCapture = null
            Log.e("CameraActivity", "Camera binding failed", e)
        }
    }

    private fun swapCamera() {
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        // If the provider is not ready yet, only the selector changes. bindCamera returns at once,
        // and startCamera later binds the chosen camera.
        bindCamera()
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // Disabled until the capture answers, so one tap takes one photo.
        binding.photoCapture.isEnabled = false
        capture.takePicture(
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // The rotation and the pixels are both read before close(), which releases the
                    // image. squarePhoto applies the rotation.
                    val rotation = image.imageInfo.rotationDegrees
                    val frame = image.toBitmap()
                    image.close()
                    // A result that arrives after the activity is destroyed is dropped. After a
                    // success the shutter stays disabled until showCapture.
                    if (!isDestroyed) showConfirmation(squarePhoto(frame, rotation))
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e("CameraActivity", "Photo capture failed", exception)
                    if (isDestroyed) return
                    binding.photoCapture.isEnabled = true
                    Toast.makeText(this@CameraActivity, "Could not take the photo", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * The upright centre square of the frame at PHOTO_SIZE, the size the gallery path gives the
     * fragments (a 1:1 crop capped at 768 and forced to 768x768).
     */
    private fun squarePhoto(frame: Bitmap, rotationDegrees: Int): Bitmap {
        // Example: a 4000x3000 frame gives side 3000, a crop starting at x 500, y 0, and a
        // 3000x3000 square. Rotating a square keeps its size, and the scale then brings it to
        // 768x768.
        val side = min(frame.width, frame.height)
        val square = Bitmap.createBitmap(
            frame, (frame.width - side) / 2, (frame.height - side) / 2, side, side,
            Matrix().apply { postRotate(rotationDegrees.toFloat()) }, true
        )
        return Bitmap.createScaledBitmap(square, PHOTO_SIZE, PHOTO_SIZE, true)
    }

    private fun showConfirmation(bitmap: Bitmap) {
        photo = bitmap
        binding.previewViewConfirmation.setImageBitmap(bitmap)
        setConfirming(true)
    }

    /** Back to shooting: the retake button, and the first state. */
    private fun showCapture() {
        // A null photo means the shooting state, and the back callback relies on that.
        photo = null
        binding.previewViewConfirmation.setImageDrawable(null)
        binding.photoCapture.isEnabled = true
        setConfirming(false)
    }

    /** Shooting shows the live preview with its square guide, the shutter and the swap button;
     * confirming shows the photo with approve and retake. */
    private fun setConfirming(confirming: Boolean) {
        val shooting = if (confirming) View.GONE else View.VISIBLE
        val confirmation = if (confirming) View.VISIBLE else View.GONE
        binding.previewView.visibility = if (confirming) View.INVISIBLE else View.VISIBLE
        binding.previewImageSquare.visibility = shooting
        binding.photoCapture.visibility = shooting
        binding.swapCamera.visibility = shooting
        binding.previewViewConfirmation.visibility = confirmation
        binding.approveButton.visibility = confirmation
        binding.middleDivider.visibility = confirmation
        binding.recreateButton.visibility = confirmation
    }

    private fun approvePhoto() {
        // Approve does nothing when there is no photo.
        val approved = photo ?: return
        // MainMenuFragment reads bitmapForMainMenu, AiGeekFragment ("ai_geek", the default) bitmap.
        when (dataModel.getPhotoFragmentTaken()) {
            "mainMenu" -> BitmapSingleton.bitmapForMainMenu = approved
            else -> BitmapSingleton.bitmap = approved
        }
        // The bitmap is stored before the flag is set, so a reader that sees photoConfirmed also
        // finds the photo.
        dataModel.setPhotoConfirmed(true)
        finish()
    }

    private companion object {
        const val PHOTO_SIZE = 768
    }
}
