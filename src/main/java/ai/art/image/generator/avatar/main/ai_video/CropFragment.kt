/*
 * Lets the user take or pick a picture, crop it to a square with UCrop, and send it as AVIF bytes
 * to start a video creation. Result launchers are registered in onCreate. The typeOfImage observer
 * opens the gallery or the camera, both paths end in startUCrop, and handleCropResult shows the
 * crop in cropImage. The create button reads that bitmap, checks the stored video credits and
 * either starts creation in an application-wide scope and switches to the photos screen, or opens
 * the paywall. After a stored payment success, onResume runs the same creation on its own after a
 * delay.
 */
package ai.art.image.generator.avatar.main.ai_video

import ai.art.image.generator.avatar.ApplicationScope
import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.databinding.FragmentCropBinding
import ai.art.image.generator.avatar.main.MainActivityPresentation
import ai.art.image.generator.avatar.onboarding.DelayOnLifecycle
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.avatar.base.SavedPreferences
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.radzivon.bartoshyk.avif.coder.HeifCoder
import com.yalantis.ucrop.UCrop
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_CropFragment as the real base class, and the annotation argument names
 * Fragment as the class it extends.
 */
@AndroidEntryPoint(Fragment::class)
class CropFragment : Hilt_CropFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; outside that window it
     * is null.
     */
    private var _binding: FragmentCropBinding? = null
    /**
     * The getter uses !!, so reading binding before the view exists or after it is destroyed
     * throws NullPointerException.
     */
    val binding: FragmentCropBinding
        get() = _binding!!
    /**
     * Every crop writes to this same file name in the cache directory, so each new crop overwrites
     * the previous one.
     */
    private val ucropDestination = "destination.jpg"
    /**
     * Set by createImageFile before the camera starts, or restored from saved state; reading it
     * before either happens throws UninitializedPropertyAccessException.
     */
    private lateinit var photoFile: File
    /**
     * The pending delayed payment retry from onResume, kept so a later resume can cancel it.
     */
    private var paymentRetry: Job? = null
    /**
     * Both view models are scoped to the activity, so the filter screen and this fragment share
     * positionOfFilter, typeOfImage and byteArrayData.
     */
    private val viewModel: MainActivityViewModel by activityViewModels()
    private val dataModel: DataViewModel by activityViewModels()
    private lateinit var openCameraPermission: ActivityResultLauncher<String>
    /**
     * Nullable only because it is assigned after declaration; the permission callback launches it
     * through ?.
     */
    private var openCameraLauncher: ActivityResultLauncher<Uri>? = null
    private lateinit var openGalleryPermission: ActivityResultLauncher<String>
    private lateinit var uCropActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var uCropErrorActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickImageResult: ActivityResultLauncher<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCropBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Launchers are registered here because registerForActivityResult must be called before the
     * fragment reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Register all activity result launchers
        setupActivityResultLaunchers()
        // A camera result can reach a new instance after the process was killed; the photo's path
        // comes back from the saved state.
        savedInstanceState?.getString("photoFile")?.let { photoFile = File(it) }
    }

    /**
     * Only the path is saved, and only if a photo file was already created, so a restore without a
     * camera launch leaves photoFile unset.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::photoFile.isInitialized) outState.putString("photoFile", photoFile.path)
    }

    /**
     * Dropping the binding here keeps the fragment from holding views after its view is destroyed,
     * since the fragment can outlive them.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Every resume schedules a user refresh, and a payment-triggered video creation if a payment
     * was flagged.
     */
    override fun onResume() {
        super.onResume()
        with(DelayOnLifecycle) {
            // The refresh waits 2000 ms and then launches in the view lifecycle scope, so it is
            // cancelled if the view goes away first.
            binding.gifView.delayOnLifecycle(2000L) {
                viewLifecycleOwner.lifecycleScope.launch {
                    if (!isActive) return@launch
                    viewModel.getUser(
                        actualAuthorisation
                    )
                }
            }
        }
        // paymentSuccess defaults to false, so the automatic creation runs only after something
        // stored true. It is reset only on the credit-positive branch, so with no credits the flag
        // stays set and the next resume tries again.
        if (SavedPreferences.mmkv.getBoolean("paymentSuccess", false)) {
            // Show the loading animation
            binding.gifViewLayout.isVisible = true

            // delayOnLifecycle returns a Job here, which is kept in paymentRetry.
            with(DelayOnLifecycle) {
                // A retry still pending from an earlier resume is replaced, so only one runs.
                paymentRetry?.cancel()
                // Waits 7000 ms before hiding the loading animation and attempting creation.
                paymentRetry = binding.gifView.delayOnLifecycle(7000L) {
                    // The loading animation ends with the retry; a created video leaves this screen.
                    binding.gifViewLayout.isVisible = false
                    // Retrieve the latest "urlVideoReady" value
                    val readyVideoUrls = dataModel.getUrlsFromSharedPreferences("urlVideoReady")?.toMutableList()

                    // The filter position is read once, when the delay ends.
                    dataModel.positionOfFilter.value?.let {
                        // Retrieve the updated filter lists
                        val filtersVideoPrompt = dataModel.getUrlsFromSharedPreferences("promptVideo")
                        // The !! makes a missing list throw. The lists are indexed by the filter
                        // position, so that position must be valid in each of them.
                        val filtersVideoSteps = dataModel.getIntFromSharedPreferences("numberOfFramesVideo")!!
                        val filtersVideoStrength = dataModel.getFloatFromSharedPreferences("strengthVideo")!!

                        // For example, position 2 takes the third frame count and the third
                        // strength, matching the third prompt used below.
                        val stepsCreate: Int = filtersVideoSteps[it]
                        val strengthCreate: Float = filtersVideoStrength[it]


                        // Check user credits
                        val userCreditsAvailable = dataModel.getIntFromSharedPreference("creditsvideo")

                        // With no cropped bitmap shown in cropImage there is nothing to send.
                        val drawable = binding.cropImage.drawable as? BitmapDrawable ?: return@let
                        val bitmap = drawable.bitmap
                        // The bitmap is encoded to AVIF before the credit check, so the encoding
                        // runs even when no video is created.
                        val encoder = HeifCoder()
                        val outputStream = encoder.encodeAvif(bitmap)

                        // Null or zero credits create nothing here; only the animation has been
                        // hidden.
                        if (userCreditsAvailable != null && userCreditsAvailable > 0) {
                            // Proceed with video creation
                            viewModel.videoRequested()

                            // Marks the video as not ready and records how many ready video URLs
                            // existed when creation was requested. For example, three stored ready
                            // URLs store 3.
                            SavedPreferences.mmkv.edit().putBoolean("isVideoReady", false).apply()

                            readyVideoUrls?.size?.let { size ->
                                SavedPreferences.mmkv.edit().putInt("currentCountOfTheVideo", size).apply()
                            }

                            // Reset payment status
                            SavedPreferences.mmkv.edit().putBoolean("paymentSuccess", false).apply()

                            // Set the image data to the ViewModel
                            dataModel.byteArrayData.value = bitmap
                            // afterCrop and byteArrayData carry the source image and state to the
                            // photos screen that is shown next.
                            SavedPreferences.mmkv.edit().putBoolean("afterCrop", true).apply()

                            // Start video creation process asynchronously
                            ApplicationScope.getInstance().launch {
                                // Launched in the application-wide scope rather than the
                                // fragment's, so the request keeps running after the presentation
                                // change below removes this screen.
                                viewModel.createVideo(
                                    actualAuthorisation,
                                    // Get the current prompt based on position
                                    filtersVideoPrompt!![it],
                                    stepsCreate,
                                    strengthCreate,
                                    outputStream
                                )
                            }

                            // Change to photos presentation
                            viewModel.changePresentation(MainActivityPresentation.PHOTOS)

                        }
                    }
                }
            }
        }

    }

    /**
     * Registers six launchers: camera permission, camera capture, content picker, gallery
     * permission and two crop-result launchers. The camera and picker paths both feed startUCrop.
     */
    private fun setupActivityResultLaunchers() {
        // Initialize the openCamera permission launcher
        openCameraPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // Permission granted, proceed to take a picture
                    val takePictureIntent =
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                            // Ensure that there's a camera activity to handle the intent
                            takePictureIntent.resolveActivity(requireActivity().packageManager)
                                ?.also {
                                    // Create the File where the photo should go
                                    val photoFile: File? = try {
                                        // createImageFile also assigns the photoFile field, which
                                        // the capture result reads later. An IOException stops the
                                        // camera flow without any message.
                                        createImageFile()
                                    } catch (ex: IOException) {
                                        // Error occurred while creating the File
                                        return@also
                                    }
                                    // Continue only if the File was successfully created
                                    photoFile?.also {
                                        // The authority string must match a FileProvider declared
                                        // in the app manifest, or getUriForFile throws
                                        // IllegalArgumentException.
                                        val photoURI: Uri = FileProvider.getUriForFile(
                                            requireContext(),
                                            "ai.art.image.generator.avatar.provider",
                                            it
                                        )
                                        takePictureIntent.putExtra(
                                            MediaStore.EXTRA_OUTPUT,
                                            photoURI
                                        )
                                        // TakePicture makes the camera write the full image to
                                        // this content URI and report only success or failure.
                                        openCameraLauncher?.launch(photoURI)
                                    }
                                }
                        }
                }
            }

        // Initialize the openCamera launcher
        openCameraLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { isSuccess: Boolean ->
            if (isSuccess) {
                // photoFile is set by createImageFile before the camera is launched, or from the
                // saved state when the result reaches a new instance.
                val photoUri = Uri.fromFile(photoFile)
                // Cropping reads the photo through a file URI built from the saved path.
                startUCrop(photoUri)
            }
        }

        // Initialize the pickImage launcher
        pickImageResult = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            if (uri != null) {
                // A null URI means the picker was closed without a choice, so nothing happens.
                startUCrop(uri)
            }
        }

        // Initialize the openGallery permission launcher
        openGalleryPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // Permission granted, launch the image picker
                    pickImageResult.launch("image/*")
                }
            }

        // Initialize UCrop result launchers
        uCropActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled crop leaves the previous image unchanged.
                handleCropResult(result.data!!)
            } else if (result.resultCode == UCrop.RESULT_ERROR) {
                // An error result is shown as a toast. Any other code, such as a cancelled crop,
                // is ignored.
                handleCropError(result.data!!)
            }
        }

        // Handles every result it receives as an error, reading the error from the intent data.
        uCropErrorActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleCropError(result.data!!)
        }
    }

    /**
     * The camera always goes through a permission request first, and only a granted permission
     * leads to the capture.
     */
    private fun openCamera() {
        openCameraPermission.launch(Manifest.permission.CAMERA)
    }

    private fun openGallery() {
        pickImageResult.launch("image/*")
    }

    /**
     * Wires the back button, the source choice and the create button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Going back returns to the video filter list.
        binding.backButton.setOnClickListener {
            viewModel.changePresentation(MainActivityPresentation.AI_VIDEO_FILTERS)
        }

        // Observe the typeOfImage LiveData from the ViewModel

        dataModel.typeOfImage.observe(viewLifecycleOwner) { isGallery ->
            when (isGallery) {
                // LiveData hands its current value to each new observer, so the picker or camera
                // opens again whenever this view is recreated while typeOfImage holds a value.
                true -> openGallery()
                // false opens the camera; a null value matches neither branch, so nothing opens.
                false -> openCamera()
            }
        }

        // Read once per view creation, so the count stored later reflects the ready URLs at that
        // moment, not at click time.
        val readyVideoUrls =
            dataModel.getUrlsFromSharedPreferences("urlVideoReady")?.toMutableList()

        // Each position change replaces the click listener, so the button always uses the steps
        // and strength of the latest position.
        dataModel.positionOfFilter.observe(viewLifecycleOwner) { position ->
            val filtersVideo = dataModel.getUrlsFromSharedPreferences("promptVideo")
            val filtersVideoSteps = dataModel.getIntFromSharedPreferences("numberOfFramesVideo")!!
            val filtersVideoStrength =
                dataModel.getFloatFromSharedPreferences("strengthVideo")!!
            // As in onResume, position indexes all three stored lists, so it must be in range for
            // each.
            val stepsCreate: Int = filtersVideoSteps[position]
            val strengthCreate: Float = filtersVideoStrength[position]

            // Tapping create runs the same credit check and creation sequence as the payment path
            // in onResume.
            binding.createButton.setOnClickListener {
                // videoCreate is reported before the image and credit checks, so it runs even when
                // no video follows.
                viewModel.videoCreate()

                val userCredits = dataModel.getIntFromSharedPreference("creditsvideo")
                // With no cropped bitmap shown (the picker was cancelled) there is nothing to send.
                val drawable = binding.cropImage.drawable as? BitmapDrawable ?: return@setOnClickListener
                val bitmap = drawable.bitmap
                val encoder = HeifCoder()
                val outputStream = encoder.encodeAvif(bitmap)

                // A null credit value does nothing further, while a stored 0 or less opens the
                // paywall.
                if (userCredits != null) {
                    if (userCredits > 0) {

                        viewModel.videoRequested()

                        SavedPreferences.mmkv.edit().putBoolean("isVideoReady", false).apply()

                        readyVideoUrls?.size?.let { size ->
                            SavedPreferences.mmkv.edit().putInt("currentCountOfTheVideo", size)
                                .apply()
                        }
                        // This path does not touch paymentSuccess, unlike the payment path in
                        // onResume.
                        SavedPreferences.mmkv.edit().putBoolean("afterCrop", true).apply()

                        dataModel.byteArrayData.value = bitmap


                        // As in onResume, the application scope keeps the request running after
                        // the screen changes.
                        ApplicationScope.getInstance().launch {
                            viewModel.createVideo(
                                actualAuthorisation,
                                filtersVideo!![position],
                                stepsCreate,
                                strengthCreate,
                                outputStream
                            )
                        }
                        viewModel.changePresentation(MainActivityPresentation.PHOTOS)
                    } else {
                        // With zero or fewer credits the user is sent to the video paywall instead
                        // of starting creation.
                        startActivity(
                            Intent(
                                requireContext(),
                                VideoPaywallActivity::class.java
                            )
                        )
                    }

                }

            }

        }


    }

    /**
     * The crop output always goes to the same cache file, which handleCropResult later shows in
     * cropImage.
     */
    private fun startUCrop(sourceUri: Uri) {
        val destinationUri =
            Uri.fromFile(File(requireContext().cacheDir, ucropDestination))
        // An aspect ratio of 4 by 4 is 1:1, so every crop comes out square.
        val uCrop = UCrop.of(sourceUri, destinationUri)
            .withOptions(createUcropOptions())
            .withAspectRatio(
                4f,
                4f
            ) // Fixed square aspect ratio
            .getIntent(requireContext())
        // The crop result comes back through uCropActivityResultLauncher, which dispatches success
        // and error.
        uCropActivityResultLauncher.launch(uCrop)
    }

    /**
     * Returns UCrop's default options without changes.
     */
    private fun createUcropOptions(): UCrop.Options {
        return UCrop.Options()
    }

    private fun handleCropResult(result: Intent) {
        val resultUri = UCrop.getOutput(result)
        binding.cropImage.isVisible = true
        // Every crop writes the same cache file and setImageURI skips the URI already shown, so the
        // view is cleared first to read the new crop; UCrop.getOutput returns null if the result
        // has no output.
        binding.cropImage.setImageURI(null)
        // The crop is shown from the cache file that startUCrop chose as the destination.
        binding.cropImage.setImageURI(resultUri)
    }

    private fun handleCropError(result: Intent) {
        val cropError = UCrop.getError(result)
        // If the intent carries no error, the message text shows null.
        Toast.makeText(context, "Crop error: $cropError", Toast.LENGTH_SHORT).show()
    }

    /**
     * The camera output goes to a new file in the app's files directory, and that file is also
     * remembered in the photoFile field.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The pattern gives year, month and day, an underscore, then hour, minute and second.
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // createTempFile adds its own unique part between the prefix and ".jpg". If activity is
        // null, the directory is null and Java uses the default temporary directory.
        return File.createTempFile(
            imageFileName,
            ".jpg",
            activity?.filesDir
        ).apply {
            // Remember the file for the camera result
            photoFile = this
        }
    }

}
