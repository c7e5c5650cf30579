/*
 * Runs the main menu screen, where the user supplies one square photo (camera or gallery plus
 * crop) and picks one style filter before asking for a generated image. The result launchers
 * registered in onCreate chain together: a gallery pick goes to startCrop, and cropLauncher
 * decodes the crop, scales it to 768x768 and stores it in BitmapSingleton and DataViewModel. The
 * flags isPhoto and isFilter are updated by the crop result, onResume, the clear button and the
 * filter adapter callback, and each update calls setupButton to rewire the create button. With
 * both flags set, create either starts generation through MainActivityViewModel or opens
 * SubscriptionActivity. A loading-state flow collected for the view's lifetime swaps the create
 * button for a spinner.
 */
package ai.art.image.generator.avatar.main.navigation

import ai.art.image.generator.avatar.ApplicationScope
import ai.art.image.generator.avatar.Values
import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.bitmapToByteArray
import ai.art.image.generator.avatar.camera.CameraActivity
import ai.art.image.generator.avatar.databinding.FragmentMainMenuBinding
import ai.art.image.generator.avatar.main.BitmapSingleton
import ai.art.image.generator.avatar.main.FilterItem
import ai.art.image.generator.avatar.main.ImageLoadFiltersAdapter
import ai.art.image.generator.avatar.main.ItemDecorator
import ai.art.image.generator.avatar.main.LoadingState
import ai.art.image.generator.avatar.subscription.SubscriptionActivity
import ai.art.image.generator.avatar.tutorial.TutorialMainMenu
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.art.image.generator.base.R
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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainMenuFragment : Fragment() {
    private var _binding: FragmentMainMenuBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout, so every view access must happen
     * while the view exists.
     */
    val binding get() = _binding!!

    /**
     * These two flags are the whole input to setupButton; each place that changes either one calls
     * setupButton afterwards so the button matches them.
     */
    private var isFilter = false
    private var isPhoto = false
    private var pressedFilter = 0
    /**
     * Holds the last scaled crop, the same bitmap that is handed to DataViewModel and
     * BitmapSingleton.
     */
    private var croppedBitmap: Bitmap? = null
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    private var openGalleryPermission: ActivityResultLauncher<String>? = null
    private var pickImageResult: ActivityResultLauncher<String>? = null
    private var openCameraPermission: ActivityResultLauncher<String>? = null
    private var photoFile: File? = null
    internal val viewModel: MainActivityViewModel by activityViewModels()
    private val dataModel: DataViewModel by activityViewModels()
    /**
     * Chooses which analytics event the active create button logs: true after the camera path,
     * false after a gallery crop.
     */
    private var cameraPicked = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered in onCreate, before the fragment is started; registering
        // later would throw.
        openGalleryPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    pickImageResult?.launch("image/*")
                }
            }
        openCameraPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // The branch below runs only if some activity can handle the image-capture
                    // intent; if creating the temp file throws IOException the whole callback
                    // returns without opening the camera screen.
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                        takePictureIntent.resolveActivity(requireActivity().packageManager)
                            ?.also {
                                // Create the File where the photo should go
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
                                    takePictureIntent.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        photoURI
                                    )
                                    cameraPicked = true
                                    // Resets the confirmation flag before CameraActivity opens, so
                                    // a confirmation left over from an earlier photo is not taken
                                    // as the new one.
                                    dataModel.setPhotoConfirmed(false)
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
            }
        // Handles the UCrop screen's result: RESULT_OK carries the output URI, while
        // UCrop.RESULT_ERROR carries a throwable that is only printed.
        cropLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data!!
                    val resultUri = UCrop.getOutput(data)
                    resultUri?.let {
                        val source =
                            ImageDecoder.createSource(requireContext().contentResolver, resultUri)
                        // The software allocator gives a bitmap whose pixels the CPU can read,
                        // which the scaling below and a later byte-array conversion depend on.
                        val bitmap = ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                        }
                        // The crop is already 1:1 and capped at 768, so this only enlarges a
                        // smaller crop; for example a 500x500 crop becomes 768x768, and a 768x768
                        // crop stays the same size.
                        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, 768, 768, true)
                        // The result can arrive when the fragment is no longer attached; in that
                        // case the bitmap is decoded but neither stored nor shown.
                        if (isAdded) {
                            viewModel.logEvent(EventScope.PhotoArtGalleryOnResult())
                            croppedBitmap = resizedBitmap
                            dataModel.byteArrayData.value = resizedBitmap
                            dataModel.selectedPromptKey("prompt_and_image")
                            binding.loadedCard.visibility = View.VISIBLE
                            binding.useCamera.visibility = View.INVISIBLE
                            binding.openGallery.visibility = View.INVISIBLE
                            binding.loadedImage.visibility = View.VISIBLE
                            binding.loadedImage.setImageBitmap(resizedBitmap)
                            BitmapSingleton.bitmapForMainMenu = resizedBitmap
                            isPhoto = true
                            // Marks the photo as coming from the gallery, so the create button
                            // logs the gallery event instead of the camera one.
                            cameraPicked = false
                            setupButton()
                        }
                    }

                } else if (result.resultCode == UCrop.RESULT_ERROR) {
                    val data = result.data!!
                    val cropError = UCrop.getError(data)
                    cropError?.printStackTrace()
                }
            }
        // A null URI means the user left the picker without choosing, and nothing happens.
        pickImageResult =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) {
                    startCrop(uri)
                }
            }
    }
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = activity?.filesDir
        // createTempFile adds a unique part between prefix and suffix, so two photos in the same
        // second still get different files; the file is also kept in the photoFile field.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            photoFile = this
        }
    }
    /**
     * Opens UCrop on the chosen image with a fixed 1:1 ratio, a 768 pixel maximum and full-quality
     * JPEG output; the result returns through cropLauncher.
     */
    private fun startCrop(sourceUri: Uri) {
        val options = UCrop.Options()
        options.setActiveControlsWidgetColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.purple_200
            )
        )
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        // A millisecond timestamp in the name gives each crop its own file in the cache directory,
        // so an earlier result is not overwritten.
        val destinationUri =
            Uri.fromFile(File(requireContext().cacheDir, "cropped_${System.currentTimeMillis()}.jpg"))
        val intent = UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(768, 768)
            .withOptions(options)
            .getIntent(requireContext())
        cropLauncher.launch(intent)
    }
    private fun openGallery() {
        viewModel.logEvent(EventScope.PhotoArtGalleryClicked())
        pickImageResult?.launch("image/*")
    }
    private fun openCamera() {
        viewModel.logEvent(EventScope.PhotoArtCameraClicked())

        // The permission request only starts here; the camera screen opens later in the
        // openCameraPermission callback, and only if permission is granted.
        openCameraPermission?.launch(Manifest.permission.CAMERA)
        // This is set right away, whether or not the permission is later granted.
        dataModel.setPhotoFragmentTaken("mainMenu")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainMenuBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.constrLayout.setOnClickListener {
            Log.v("DebugTag", "click")
        }
        hideBackground()

        setupButtonClicks()
        loadFilters()
        hideBackground()
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and
        // does not touch a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoadingItemFlow.collect {
                // Only LOADING shows the spinner; ERROR, DELETE_LOADING and DELETE_ERROR hide it,
                // and any other state leaves the views unchanged.
                if (it == LoadingState.LOADING.state) {
                    showLoadingViews()
                } else if (it == LoadingState.ERROR.state) {
                    hideLoadingViews()
                } else if (it == LoadingState.DELETE_LOADING.state) {
                    hideLoadingViews()
                } else if (it == LoadingState.DELETE_ERROR.state) {
                    hideLoadingViews()
                }
            }
        }
    }
    private fun showLoadingViews() {
        binding.loadingDots.visibility = View.VISIBLE
        binding.createLoading.visibility = View.VISIBLE
        binding.create.visibility = View.INVISIBLE
    }
    private fun hideLoadingViews() {
        binding.loadingDots.visibility = View.GONE
        binding.createLoading.visibility = View.GONE
        binding.create.visibility = View.VISIBLE
    }
    override fun onResume() {
        super.onResume()

        // Restores a photo kept in BitmapSingleton, for example when coming back from another
        // screen, so the loaded card and isPhoto match it.
        if (BitmapSingleton.bitmapForMainMenu != null) {
            isPhoto = true
            binding.loadedImage.visibility = View.VISIBLE
            binding.loadedCard.visibility = View.VISIBLE
            binding.useCamera.visibility = View.INVISIBLE
            binding.openGallery.visibility = View.INVISIBLE
            binding.loadedImage.setImageBitmap(BitmapSingleton.bitmapForMainMenu)
            setupButton()
        }
        // Posted so it runs after layout, when the card's width is known; setting height to width
        // makes the card square.
        binding.loadedCard.post {
            val width = binding.loadedCard.width
            val lp = binding.loadedCard.layoutParams
            lp.height = width
            binding.loadedCard.layoutParams = lp
        }
        // Replaces the tutorial child fragment on every resume, so the menu tutorial is rebuilt
        // each time the screen returns.
        startTutorial()

        // onResume runs again each time the fragment comes back, so this observer is registered
        // each time, with the fragment itself as owner, after the previous one is removed.
        dataModel.setPhotoStatus(false, true, false)
        dataModel.hideTutorial.value =
            dataModel.getMainTutorialStatus()
        dataModel.hideBottomMenuTutorial.value =
            dataModel.getMainTutorialStatus()
        dataModel.hideTutorial.removeObservers(this)
        dataModel.hideTutorial.observe(this) { hide ->
            if (hide) {
                hideTutorial()
            } else {
                showTutorial()
            }
        }
        viewModel.showBottom.tryEmit(true)
    }
    /**
     * Later setOnClickListener calls replace earlier ones, so the order of the blocks below
     * decides the final handler.
     */
    private fun setupButton() {
        // Without a photo, create shows the photo-required hints and scrolls to the top; once a
        // photo exists, those hints are hidden.
        if (!isPhoto) {
            binding.create.setOnClickListener {
                binding.photoRequired.visibility = View.VISIBLE
                binding.framePhotoRequired.visibility = View.VISIBLE
                binding.nestedScrollView.smoothScrollTo(0, 0, 80)
            }
        } else {
            binding.photoRequired.visibility = View.GONE
            binding.framePhotoRequired.visibility = View.GONE
        }
        // With a photo but no filter, create only highlights the filter list.
        if (isPhoto && !isFilter) {
            binding.create.setOnClickListener {
                showBackground()
            }
        }
        if (isPhoto && isFilter) {
            binding.create.setOnClickListener {
                setOnClickForButtonActive()
            }
        }
        // The active drawable is shown only when both a photo and a filter are chosen; every other
        // combination gets the off drawable.
        if (isFilter && isPhoto) {
            setOnClickForButtonActive()
            binding.create.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_continue)
        } else {
            binding.create.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_continue_off)
        }
        // With neither photo nor filter, this handler runs last and wins, so create shows both the
        // photo hints and the filter highlight.
        if (!isFilter && !isPhoto) {
            binding.create.setOnClickListener {
                binding.photoRequired.visibility = View.VISIBLE
                binding.framePhotoRequired.visibility = View.VISIBLE
                binding.nestedScrollView.smoothScrollTo(0, 0, 80)
                showBackground()
            }
        }
    }
    private fun setOnClickForButtonActive() {
        binding.create.setOnClickListener {
            // Logs which path the photo came from before acting on the tap.
            if (cameraPicked) {
                viewModel.logEvent(EventScope.PhotoArtCameraClickedCreate())
            } else {
                viewModel.logEvent(EventScope.PhotoArtGalleryClickedCreate())
            }
            // A subscribed user starts generation and the menu subject switches to history; anyone
            // else is sent to the subscription screen.
            if (viewModel.isSubscribed()) {
                startGenerate()
                viewModel.currentSubjectMenu.value = Values.historyFragment
            } else {
                dataModel.removePhotoStatus()
                startActivity(Intent(requireActivity(), SubscriptionActivity::class.java))
            }
        }
    }
    private fun showBackground() {
        binding.recyclerViewFilters.isBackgroundVisible = true
        binding.filterRequired.visibility = View.VISIBLE
    }
    private fun hideBackground() {
        binding.recyclerViewFilters.isBackgroundVisible = false
        binding.filterRequired.visibility = View.GONE
    }
    private fun hideTutorial() {
        binding.tutorialFrameMain.visibility = View.GONE
    }
    private fun showTutorial() {
        binding.tutorialFrameMain.visibility = View.VISIBLE
    }
    private fun startTutorial() {
        childFragmentManager.beginTransaction()
            .replace(ai.art.image.generator.avatar.R.id.tutorial_frame_main, TutorialMainMenu()).addToBackStack(null).commit()
    }
    private fun setupButtonClicks() {
        binding.openGallery.setOnClickListener {
            openGallery()
        }
        binding.useCamera.setOnClickListener {
            openCamera()
        }
        viewModel.showBottom.tryEmit(true)
        setupButton()

        // Clearing the image resets the stored bitmap and isPhoto, then restores the camera and
        // gallery buttons in place of the loaded card.
        binding.clearImage.setOnClickListener {
            BitmapSingleton.bitmapForMainMenu = null
            isPhoto = false
            setupButton()
            hideBackground()
            binding.loadedCard.visibility = View.GONE
            binding.useCamera.visibility = View.VISIBLE
            binding.openGallery.visibility = View.VISIBLE
            binding.loadedImage.visibility = View.GONE

        }
    }
    private fun loadFilters() {
        // Requests the first 50 images from offset 0 and the filter list in the background; the
        // local grid below is built from resources without waiting for them.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!isActive) return@launch
            viewModel.getImages(actualAuthorisation, 0, 50)
            viewModel.getFilters(actualAuthorisation)
        }
        // Two horizontal rows, so the filter list scrolls sideways.
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)
        val horizontalSpacing = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp)
        val verticalSpacing = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp)
        binding.recyclerViewFilters.addItemDecoration(ItemDecorator(horizontalSpacing, verticalSpacing))
        binding.recyclerViewFilters.layoutManager = layoutManager
        val imageResources = listOf(
            R.drawable.flux_ghibli,
            R.drawable.flux_toy_figure,
            R.drawable.flux_tattoos,
            R.drawable.flux_bikini_girl,
            R.drawable.flux_beach_boy,
            R.drawable.flux_date,
            R.drawable.flux_luxury_dress,
            R.drawable.flux_magazine_90,
            R.drawable.flux_videogame,
            R.drawable.flux_anime_style,
            R.drawable.flux_wedding,
            R.drawable.flux_zombie,
            R.drawable.flux_watercolor_aquarelle,
            R.drawable.flux_2d_line_art,
            R.drawable.flux_modern_cartoon,
            R.drawable.flux_fairy,
            R.drawable.flux_neo_punk,
            R.drawable.flux_business,
            R.drawable.flux_luxury_suit,
            R.drawable.flux_yacht
        )
        val names = requireContext().resources.getStringArray(ai.art.image.generator.avatar.R.array.style_names).toList()
        // Each prompt in Values.prompts is paired by index with a drawable and a name, so there
        // must be no more prompts than the 20 drawables or the style_names entries, or this throws
        // IndexOutOfBoundsException.
        val filters = Values.prompts.mapIndexed { index, value ->
            FilterItem(imageResources[index], names[index], value)
        }

        // The callback gets the tapped position and whether that item was already checked: an
        // unchecked item becomes the chosen filter, and tapping the checked one clears the choice.
        val adapter = ImageLoadFiltersAdapter(filters) { position, currentlyChecked ->
            if (!currentlyChecked) {
                centerItemInRecyclerView(position)
                // For odd positions the outer scroll view moves to its bottom, after layout
                // because of post.
                if (position % 2 == 1) {
                    binding.nestedScrollView.post {
                        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                    }
                }
                pressedFilter = 1
                isFilter = true
                hideBackground()

                setupButton()
                dataModel.setPromptFromFiltersValue(Values.prompts[position])
                dataModel.setFilterValue()
                dataModel.positionOfFilterPressed.value = position
                // Positions 0 to 3 are not scrolled to; from 4 upward, the list also scrolls
                // smoothly to the tapped item.
                if (position > 3) {
                    binding.recyclerViewFilters.smoothScrollToPosition(position)
                }
            } else {
                // Deselecting sets the stored position to -1 and turns the create button back off
                // through setupButton.
                dataModel.selectedPosition.value = -1
                isFilter = false
                setupButton()
            }
        }
        binding.recyclerViewFilters.adapter = adapter
    }
    /**
     * Returns at once if the list has no StaggeredGridLayoutManager; otherwise the scroll waits
     * for the next layout pass.
     */
    private fun centerItemInRecyclerView(position: Int) {
        val layoutManager = binding.recyclerViewFilters.layoutManager as? StaggeredGridLayoutManager ?: return
        val recyclerView = binding.recyclerViewFilters
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so it runs once per call instead of on every
                // later layout.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val view = layoutManager.findViewByPosition(position)
                // An item that has no view at that moment, for example one off screen, is not
                // scrolled.
                if (view != null) {
                    val recyclerViewWidth = recyclerView.width
                    val viewWidth = view.width
                    // Offset that puts the item's centre at the list's centre.
                    val scrollAmount = view.left - (recyclerViewWidth - viewWidth) / 2
                    recyclerView.smoothScrollBy(scrollAmount, 0)
                }
            }
        })
    }
    private fun startGenerate() {
        // Runs only when the stored createPhotoNeed flag is true, and clears it first, so more
        // taps do nothing until something sets the flag again.
        if (SavedPreferences.mmkv.getBoolean("createPhotoNeed", false)) {
            SavedPreferences.mmkv.putBoolean("createPhotoNeed", false).apply()
            val prompt = dataModel.getPromptFromFiltersValue()
            // Prompt and photo bytes are read here on the calling thread, before the coroutine
            // starts, so the request uses the values chosen at the moment of the tap.
            val photo = BitmapSingleton.bitmapForMainMenu?.bitmapToByteArray()
            // Launched in the application-wide scope rather than the fragment's, so the request
            // keeps running after this screen is left; with no stored bitmap nothing is sent.
            ApplicationScope.getInstance().launch {
                if (photo != null) {
                    viewModel.createImageWithFilter(
                        actualAuthorisation,
                        prompt,
                        photo
                    )
                }
            }
            // Set even when no photo was available to send.
            dataModel.isPrompt.value = "done"
        }
    }

}
