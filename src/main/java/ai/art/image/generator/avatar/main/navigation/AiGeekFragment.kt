/*
 * Drives a screen where the user types or randomizes a text prompt, can attach a photo from the
 * gallery (cropped square and scaled to 768×768) or from the in-app camera screen, and starts
 * image generation. Launchers registered in onCreate carry the gallery path: content picker, then
 * crop, then a decoded bitmap stored in BitmapSingleton, in the view model's byteArrayData and in
 * the preview card. The count field, the imagePicked and cameraPicked flags and BitmapSingleton
 * are shared across handlers; count is pushed into dataModel.count, whose observer enables or
 * disables create. onViewCreated wires listeners and a loading-state collector, and onResume
 * restores the prompt text, the attached image and tutorial visibility. Create calls startGenerate
 * when subscribed and opens the subscription screen otherwise.
 */
package ai.art.image.generator.avatar.main.navigation

import ai.art.image.generator.avatar.ApplicationScope
import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.Values
import ai.art.image.generator.avatar.bitmapToByteArray
import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.camera.CameraActivity
import ai.art.image.generator.avatar.databinding.FragmentAiGeekBinding
import ai.art.image.generator.avatar.main.BitmapSingleton
import ai.art.image.generator.avatar.main.LoadingState
import ai.art.image.generator.avatar.main.hideKeyboard
import ai.art.image.generator.avatar.subscription.SubscriptionActivity
import ai.art.image.generator.avatar.tutorial.TutorialAiGeek
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.avatar.base.EventScope
import ai.avatar.base.SavedPreferences

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.scale
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AiGeekFragment : Fragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: FragmentAiGeekBinding? = null
    val binding get() = _binding!!
    /**
     * Gate for the create button: raised by the isPrompt observer while text is non-empty, reset
     * to 0 when text is empty, and lowered by one (never below 0) when the image is cleared. For
     * example, at 2, clearing the image gives 1 and create stays enabled.
     */
    var count = 0
    /**
     * Both view models are scoped to the hosting activity, so their values are shared with other
     * fragments of that activity.
     */
    private val viewModel: MainActivityViewModel by activityViewModels()
    internal val dataModel: DataViewModel by activityViewModels()

    /**
     * Assigned in onCreate, because registerForActivityResult must run before the fragment is
     * started.
     */
    private var openGalleryPermission: ActivityResultLauncher<String>? = null
    private var openCameraPermission: ActivityResultLauncher<String>? = null
    private var photoFile: File? = null
    private val DATE_FORMAT_PATTERN = "yyyyMMdd_HHmmss "
    private var isPhoto = false
    private var pickImageResult: ActivityResultLauncher<String>? = null

    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    /**
     * Chooses the prompt key: true gives "prompt_and_image", false gives "prompt".
     */
    private var imagePicked = false
    /**
     * Chooses which analytics event create logs. It starts true, so an image restored in onResume
     * without a crop in this instance is logged as a camera image.
     */
    private var cameraPicked = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When granted, opens the content picker for any image type; when denied, nothing happens.
        openGalleryPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    pickImageResult?.launch("image/*")
                }
            }

        cropLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The non-null assertion relies on the crop screen returning data with
                    // RESULT_OK.
                    val resultIntent = result.data!!
                    UCrop.getOutput(resultIntent)?.let { croppedUri ->
                        val source =
                            ImageDecoder.createSource(requireContext().contentResolver, croppedUri)
                        // The software allocator keeps the pixels in ordinary memory, so the
                        // bitmap can be scaled here and compressed later.
                        val bitmap = ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                        }
                        // The crop is already capped at 768 square, and this forces exactly
                        // 768×768; a 600×600 crop, for instance, is upscaled.
                        val finalBitmap = bitmap.scale(768, 768)
                        viewModel.logEvent(EventScope.AiGeekGalleryOnResult())
                        // Re-posting the current count re-runs the count observer, so the create
                        // button state is re-evaluated.
                        dataModel.count.value = count
                        dataModel.byteArrayData.value = finalBitmap
                        dataModel.selectedPromptKey("prompt_and_image")
                        binding.loadedCard.visibility = View.VISIBLE
                        binding.cardsLayout.visibility = View.GONE
                        binding.loadedImage.visibility = View.VISIBLE
                        imagePicked = true
                        binding.loadedImage.setImageBitmap(finalBitmap)
                        // Kept here as well, because onResume and startGenerate read the image
                        // from BitmapSingleton rather than from the view.
                        BitmapSingleton.bitmap = finalBitmap
                        cameraPicked = false
                    }
                } else if (result.resultCode == UCrop.RESULT_ERROR) {
                    val resultIntent = result.data!!
                    UCrop.getError(resultIntent)?.printStackTrace()
                }
            }

        // When granted and a camera app resolves, creates a temp file and a FileProvider URI for
        // it. An IOException from createImageFile ends the callback silently, before the camera
        // screen opens.
        openCameraPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    val takePictureIntent =
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    takePictureIntent.resolveActivity(requireActivity().packageManager)
                        ?.also {
                            val photoFile: File? = try {
                                createImageFile()
                            } catch (ex: IOException) {
                                return@registerForActivityResult
                            }
                            photoFile?.also {
                                val photoURI: Uri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "ai.art.image.generator.avatar.provider",
                                    it
                                )
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                cameraPicked = true
                                // Marks the photo as unconfirmed before the camera screen opens.
                                dataModel.setPhotoConfirmed(false)
                                // The photo itself is taken by the in-app camera screen
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        CameraActivity::class.java
                                    )
                                )
                            }
                        }
                }
            }

        // GetContent yields null when the user backs out, and then no crop starts.
        pickImageResult = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            uri?.let { startCrop(it) }
        }
    }

    /**
     * The crop output goes to cacheDir under a name made unique by the current millisecond, with a
     * 1:1 ratio and at most 768×768.
     */
    private fun startCrop(sourceUri: Uri) {
        val options = UCrop.Options().apply {
            setActiveControlsWidgetColor(
                ContextCompat.getColor(requireContext(), ai.art.image.generator.base.R.color.purple_200)
            )
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            // JPEG at quality 100 keeps the cropped image as close as possible before it is
            // decoded again.
            setCompressionQuality(100)
        }

        UCrop.of(
            sourceUri,
            Uri.fromFile(File(requireContext().cacheDir, "cropped_${System.currentTimeMillis()}.jpg"))
        )
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(768, 768)
            .withOptions(options)
            .getIntent(requireContext())
            .let { cropLauncher.launch(it) }
    }

    internal fun showLoadingViews() {
        // INVISIBLE rather than GONE keeps the button's layout space, so the spinner swaps in
        // without shifting the layout.
        binding.createLoading.visibility = View.VISIBLE
        binding.create.visibility = View.INVISIBLE
    }

    internal fun hideLoadingViews() {
        binding.createLoading.visibility = View.GONE
        binding.create.visibility = View.VISIBLE
    }

    private fun openGallery() {
        viewModel.logEvent(EventScope.AiGeekGalleryClicked())
        // Launches the picker directly, without the permission launcher.
        pickImageResult?.launch("image/*")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container attaches the returned root.
        _binding = FragmentAiGeekBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.constrLayout.setOnClickListener {
            Log.v("DebugTag", "click")
        }

        startTutorial()
        setupRandomizer()
        setupButtons()
        dataModel.saveDefaultPromptValue()
        setupEditText()
        updateFiltersAndImages()
        viewModel.showBottom.tryEmit(true)
        setupCreateButton()
        setupClearImage()

        // Tied to the view lifecycle, so collection stops when the view is destroyed. Only LOADING
        // shows the spinner; the three other listed states hide it, and any other state is
        // ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoadingItemFlow.collect {
                when (it) {
                    LoadingState.LOADING.state -> {
                        showLoadingViews()
                    }

                    LoadingState.ERROR.state -> {
                        hideLoadingViews()
                    }

                    LoadingState.DELETE_LOADING.state -> {
                        hideLoadingViews()
                    }

                    LoadingState.DELETE_ERROR.state -> {
                        hideLoadingViews()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile adds random characters between the prefix and ".jpg", so two files in the
        // same second do not collide. A null activity makes storageDir null, and the default temp
        // directory is used.
        val timeStamp: String =
            SimpleDateFormat(DATE_FORMAT_PATTERN).format(Date())
        val imageFileName: String = "JPEG_${timeStamp}_"
        val storageDir: File? = activity?.filesDir
        return File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        ).also {
            // Also kept in the photoFile field.
            photoFile = it
        }
    }

    override fun onResume() {
        super.onResume()
        // setText fires the text watcher, so the prompt value and the prompt key are saved again
        // on each resume.
        binding.editTextText.setText(dataModel.getPromptValue())
        dataModel.setPhotoFragmentTaken("ai_geek")
        // Observed with the fragment as owner on every resume; the previous resume's observer is
        // removed first, so one observer stays.
        dataModel.hideTutorialGeek.removeObservers(this)
        dataModel.hideTutorialGeek.observe(this) {
            if (it == true) {
                binding.tutorialFrame.visibility = View.GONE
            } else {
                binding.tutorialFrame.visibility = View.VISIBLE
            }
        }
        // Posted so it runs after layout, when the width is measured; setting the height to that
        // width makes the card square.
        binding.loadedCard.post {
            val width = binding.loadedCard.width
            binding.loadedCard.run {
                val layoutParams = binding.loadedCard.layoutParams
                layoutParams.height = width
                this.layoutParams = layoutParams
            }
        }
        // Shows any bitmap already held in BitmapSingleton, for example one set by the gallery
        // crop before the view was recreated.
        if (BitmapSingleton.bitmap != null) {
            imagePicked = true
            binding.loadedImage.visibility = View.VISIBLE
            binding.loadedCard.visibility = View.VISIBLE
            binding.cardsLayout.visibility = View.GONE
            binding.loadedImage.setImageBitmap(BitmapSingleton.bitmap)
        }
        // Resets the photo status flags on every resume.
        dataModel.setPhotoStatus(false, true, false)
        setupAiGeekTutorial()
        viewModel.showBottom.tryEmit(true)
        // The observer reads the fragment's own count field, not the emitted value; create is
        // enabled at 1 or more. The previous resume's observer is removed first.
        dataModel.count.removeObservers(viewLifecycleOwner)
        dataModel.count.observe(viewLifecycleOwner) {
            if (count >= 1) {
                binding.create.background =
                    ContextCompat.getDrawable(requireContext(), ai.art.image.generator.base.R.drawable.btn_continue)
                binding.create.isEnabled = true
            } else {
                binding.create.isEnabled = false
                binding.create.background =
                    ContextCompat.getDrawable(requireContext(), ai.art.image.generator.base.R.drawable.btn_continue_off)
            }
        }
    }

    private fun setupRandomizer() {
        val random = java.util.Random()
        // The array must be non-empty, because nextInt needs a positive bound.
        val descriptions =
            resources.getStringArray(R.array.portrait_descriptions)

        // The icon and the label do the same thing: each picks a uniformly random description.
        // setText then fires the text watcher.
        binding.randomizer.setOnClickListener {
            val randomIndex = random.nextInt(descriptions.size)
            val randomString = descriptions[randomIndex]
            binding.editTextText.setText(randomString)
        }

        binding.randomizerText.setOnClickListener {
            val randomIndex = random.nextInt(descriptions.size)
            val randomString = descriptions[randomIndex]
            binding.editTextText.setText(randomString)
        }
    }

    private fun setupButtons() {
        binding.openGallery.setOnClickListener {
            openGallery()
        }
        binding.useCamera.setOnClickListener {
            openCamera()
        }
    }

    private fun openCamera() {
        viewModel.logEvent(EventScope.AiGeekCameraClicked())
        openCameraPermission?.launch(Manifest.permission.CAMERA)
    }

    private fun setupEditText() {
        binding.editTextText.apply {
            // Unlimited lines with no horizontal scrolling let the text wrap, while
            // IME_ACTION_DONE shows a Done key instead of a newline.
            maxLines = Int.MAX_VALUE
            setHorizontallyScrolling(false)
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.editTextText.hideKeyboard()
                    true
                } else false
            }
        }
        binding.editTextText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit saves the prompt and picks the key from imagePicked. Setting isPrompt to
            // "filter" makes the isPrompt observer below skip this change.
            override fun afterTextChanged(s: Editable?) {
                dataModel.isPrompt.value = "filter"
                dataModel.setPromptValue(binding.editTextText.text.toString())
                if (imagePicked) {
                    dataModel.selectedPromptKey("prompt_and_image")
                } else {
                    dataModel.selectedPromptKey("prompt")
                }
            }
        })
        // Added once for the view, so each value change runs the block once.
        dataModel.isPrompt.observe(viewLifecycleOwner) {
            // Acts only on values other than "filter", such as "done" from startGenerate. Empty
            // text resets count to 0 and shows the hint view; otherwise count goes up by one. So
            // with text present, two such values take count from 0 to 2.
            if (it != "filter") {
                when (binding.editTextText.text.toString()) {
                    "" -> {
                        count = 0
                        dataModel.prompt.value = "create"
                        dataModel.count.value = count
                        binding.type.visibility = View.VISIBLE
                        binding.clearText.visibility = View.INVISIBLE
                    }

                    else -> {
                        count++
                        dataModel.count.value = count
                        binding.type.visibility = View.GONE
                        binding.clearText.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.clearText.setOnClickListener {
            // Clearing the text fires the text watcher, which saves an empty prompt.
            binding.editTextText.text.clear()
        }
    }

    private fun setupCreateButton() {
        binding.create.setOnClickListener {
            // Saves the current text, sets the prompt key and logs the event that matches the
            // image source, or the prompt-only event when no image is attached.
            dataModel.editTextValue(binding.editTextText.text.toString())
            if (imagePicked) {
                dataModel.selectedPromptKey("prompt_and_image")
                if (cameraPicked) {
                    viewModel.logEvent(EventScope.AiGeekCameraClickedCreate())
                } else {
                    viewModel.logEvent(EventScope.AiGeekGalleryClickedCreate())
                }
            } else {
                viewModel.logEvent(EventScope.AiGeekCameraClickedCreatePrompt())
                dataModel.selectedPromptKey("prompt")
            }

            // Whenever isPrompt becomes "prompt_and_image", copies BitmapSingleton into
            // byteArrayData.
            dataModel.isPrompt.observe(viewLifecycleOwner) {
                if (it == "prompt_and_image") {
                    dataModel.byteArrayData.value = BitmapSingleton.bitmap
                }
            }
            // Subscribed users are switched to the history menu; others lose the pending photo
            // status and are sent to the subscription screen.
            if (viewModel.isSubscribed()) {
                viewModel.currentSubjectMenu.value = Values.historyFragment
                // LOADING is set only when startGenerate sent a request, whose end clears it.
                if (startGenerate()) viewModel.isLoadingItemFlow.value = LoadingState.LOADING.state
            } else {
                dataModel.removePhotoStatus()
                startActivity(Intent(requireActivity(), SubscriptionActivity::class.java))
            }
        }
    }

    private fun updateFiltersAndImages() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (!isActive) return@launch
            viewModel.apply {
                // Loads the first page of 50 images, starting at offset 0, and then the filters.
                getImages(actualAuthorisation, 0, 50)
                getFilters(actualAuthorisation)
            }
        }
    }

    private fun setupClearImage() {
        binding.clearImage.setOnClickListener {
            // Keeps count at 0 or above: 1 becomes 0 and disables create, and 0 stays 0.
            if (count != 0) {
                count--
            }
            // Clearing BitmapSingleton also stops onResume and startGenerate from using the old
            // image.
            BitmapSingleton.bitmap = null
            isPhoto = false
            dataModel.count.value = count
            binding.cardsLayout.visibility = View.VISIBLE
            binding.loadedCard.visibility = View.GONE
            binding.loadedImage.visibility = View.GONE
            imagePicked = false
        }
    }

    private fun setupAiGeekTutorial() {
        // A true status hides the tutorial; otherwise hideTutorialGeek is set to false, which the
        // onResume observer turns into a visible frame.
        if (dataModel.getAiGeekTutorialStatus()) {
            binding.tutorialFrame.visibility = View.GONE
        } else dataModel.hideTutorialGeek.value = false
    }

    private fun startTutorial() {
        // Runs on each view creation and adds the transaction to the child back stack, so Back
        // pops the tutorial first.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.tutorial_frame,
                TutorialAiGeek()
            )
            .addToBackStack(null)
            .commit()
    }

    /** True when a generation request was sent. */
    private fun startGenerate(): Boolean {
        // Runs only when the "createPhotoNeed" flag is true, and clears that flag first, so
        // further calls send nothing until the flag is set again. "prompt_and_image" returns true
        // only if a bitmap exists, "prompt" always returns true, and any other key or an unset
        // flag returns false.
        val promptKey = SavedPreferences.mmkv.getString(
            "isPromt",
            "prompt_and_image"
        )
        val promptValue = dataModel.getPromptValue()
        if (SavedPreferences.mmkv.getBoolean("createPhotoNeed", false)) {
            SavedPreferences.mmkv.putBoolean("createPhotoNeed", false).apply()
            if (promptKey == "prompt_and_image") {
                // Launched in ApplicationScope, so the request can still run after this fragment
                // is gone. With no bitmap, no request is made.
                ApplicationScope.getInstance().launch {
                    SavedPreferences.mmkv.getString("seekbarStrength", "0.65")
                        ?.let { strength ->
                            if (BitmapSingleton.bitmap != null) {
                                viewModel.createImageWithoutFilter(
                                    actualAuthorisation,
                                    promptValue,
                                    BitmapSingleton.bitmap!!.bitmapToByteArray()
                                )
                            }
                        }
                }
                // "done" reaches the isPrompt observer in setupEditText, which raises count when
                // text is present.
                dataModel.isPrompt.value = "done"
                viewModel.currentSubjectMenu.value = Values.historyFragment
                return BitmapSingleton.bitmap != null
            } else if (promptKey == "prompt") {
                ApplicationScope.getInstance().launch {

                    if (!isActive) return@launch

                    // The prompt-only request always names the "dall-e-3" model.
                    viewModel.createImagePrompt(
                        actualAuthorisation, promptValue, "dall-e-3"
                    )
                }
                return true
            }
        }
        return false
    }

}
