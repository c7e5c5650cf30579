/*
 * Shows a two-column grid of video items read from stored preferences and lets the user bring in a
 * photo from the gallery or the camera. onCreate registers four result launchers. Each permission
 * launcher, when granted, starts either the content picker or a camera capture into a private temp
 * file. Both image results become a bitmap that is published to the shared DataViewModel, written
 * as a JPEG into app-private storage, and recorded by name in a persisted string set. Buttons
 * switch the activity-wide screen through MainActivityViewModel, and this fragment is passed to
 * VideoAdapter to receive its callbacks.
 */
package ai.art.image.generator.avatar.main.ai_video

import ai.art.image.generator.avatar.databinding.FragmentAiVideoBinding
import ai.art.image.generator.avatar.main.MainActivityPresentation
import ai.art.image.generator.avatar.main.OnItemClickListener
import ai.art.image.generator.avatar.onboarding.DelayOnLifecycle.delayOnLifecycle
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.art.image.generator.base.R
import ai.avatar.base.SavedPreferences

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint(Fragment::class)
class AiVideoFragment : Hilt_AiVideoFragment(), OnItemClickListener, OnCoverVisibilityChangeListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so listeners and onResume rely on the view existing.
     */
    private var _binding: FragmentAiVideoBinding? = null
    val binding: FragmentAiVideoBinding get() = _binding!!

    private val viewModel: MainActivityViewModel by activityViewModels()
    private val dataModel: DataViewModel by activityViewModels()
    /**
     * Preference key for the set of saved image file names, read by savedImages and written by
     * saveImages.
     */
    private val IMAGES_KEY = "Images_key"

    /**
     * Assigned inside createImageFile just before the camera launches; the TakePicture callback
     * decodes from it, so the file must be created before openCameraLauncher runs.
     */
    private lateinit var photoFile: File

    private var openGalleryPermission: ActivityResultLauncher<String>? = null
    private var openCameraPermission: ActivityResultLauncher<String>? = null
    var pickImageResult: ActivityResultLauncher<String>? = null
    var openCameraLauncher: ActivityResultLauncher<Uri>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        openGalleryPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                pickImageResult?.launch("image/*")
            }
        }

        openCameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Continues only if some activity can handle image capture; otherwise the grant
                // has no effect.
                if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
                    // If the temp file cannot be created, the lambda returns early and no camera
                    // is launched.
                    val imageFile = try {
                        createImageFile()
                    } catch (ex: IOException) {
                        return@registerForActivityResult
                    }
                    // The authority must match a FileProvider declared for this app; the content
                    // Uri lets the camera app write into the private file.
                    val photoURI = FileProvider.getUriForFile(requireContext(), "ai.art.image.generator.avatar.provider", imageFile)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    openCameraLauncher?.launch(photoURI)
                }
            }
        }

        pickImageResult = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // Glide decodes the picked Uri and hands the bitmap to this target, which
                // publishes it and saves a copy.
                Glide.with(this)
                    .asBitmap()
                    .load(uri)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            dataModel.byteArrayData.value = resource

                            // Names are stamped only to the second, so two picks in the same
                            // second share a name: openFileOutput overwrites the file and the name
                            // set keeps one entry.
                            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                            val imageName = "Image-$timeStamp.jpg"

                            saveImage(resource, imageName)
                        }


                        // Nothing is held here to release, since the bitmap is handed on at once.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })

            }
        }

        // isSuccess is true when the camera wrote into photoFile's Uri.
        openCameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                val options = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                // decodeFile returns null for an unreadable file, and then nothing is saved or
                // published.
                val bitmap = BitmapFactory.decodeFile(photoFile.absolutePath, options)

                bitmap?.let {
                    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                    // The "Image-Camera-" prefix separates camera shots from gallery picks.
                    saveImage(it, "Image-Camera-$timeStamp.jpg")

                    dataModel.byteArrayData.value = it
                }
            }
        }
    }

    /**
     * Creates an empty file in the app's files directory; createTempFile adds random characters,
     * such as JPEG_<stamp>_<random>.jpg, so names do not collide. As a side effect it stores the
     * file in photoFile.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = activity?.filesDir
        return File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        ).apply {
            photoFile = this
        }
    }

    /**
     * Compresses the bitmap as a quality-100 JPEG into a private file, replacing any file of the
     * same name. The name is added to the stored set only when compress reports success, by
     * reading the set, appending the name and writing it back.
     */
    fun saveImage(bitmap: Bitmap, name: String) {
        val stream = context?.openFileOutput(name, Context.MODE_PRIVATE)
        val success = stream?.let { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

        stream?.flush()
        stream?.close()
        if (success!!) {
            val newList = savedImages.toMutableList()
            newList.add(name)
            saveImages(newList)
        }
    }

    /**
     * Falls back to an empty set when the key is absent.
     */
    private val savedImages: Set<String>
        get() = SavedPreferences.mmkv.getStringSet(IMAGES_KEY, emptySet()) ?: emptySet()

    /**
     * Converting to a set collapses duplicate names and drops any order.
     */
    private fun saveImages(images: List<String>) {
        SavedPreferences.mmkv.putStringSet(
            IMAGES_KEY,
            images.toSet(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAiVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.openCamera.setOnClickListener {
            // Both buttons open AI_VIDEO_CROP; typeOfImage is false for the camera and true for
            // the gallery, telling the crop screen which source to use.
            dataModel.typeOfImage.value = false
            viewModel.changePresentation(MainActivityPresentation.AI_VIDEO_CROP)
        }
        binding.useGallery.setOnClickListener {
            dataModel.typeOfImage.value = true
            viewModel.changePresentation(MainActivityPresentation.AI_VIDEO_CROP)
        }

        // cancel and openGallery mirror each other: the cover and bottom view appear together
        // while the openGallery button is hidden.
        binding.cancel.setOnClickListener {
            binding.coverLayout.visibility = View.GONE
            binding.bottomViewOpen.visibility = View.GONE
            binding.openGallery.visibility = View.VISIBLE
        }

        binding.openGallery.setOnClickListener {
            binding.coverLayout.visibility = View.VISIBLE
            binding.bottomViewOpen.visibility = View.VISIBLE
            binding.openGallery.visibility = View.GONE
        }

        // tryEmit does not suspend; it hides the bottom bar whenever this view is created.
        viewModel.showBottom.tryEmit(false)

        binding.backButton.setOnClickListener {
            viewModel.changePresentation(MainActivityPresentation.AI_VIDEO)
        }

        binding.backText.setOnClickListener {
            viewModel.changePresentation(MainActivityPresentation.AI_VIDEO)
        }
    }

    override fun onResume() {
        super.onResume()
        val fadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
        binding.mainMenuLayout.startAnimation(fadeOut)
        // The fade-out is cleared after 500 ms, tied to the view's lifecycle.
        binding.mainMenuLayout.delayOnLifecycle(500) {
            binding.mainMenuLayout.clearAnimation()
        }
        // Read again on every resume. A null URL list leaves the adapter null and the grid empty,
        // while missing names fall back to an empty list.
        val urlsVideo = dataModel.getUrlsFromSharedPreferences("urlVideo")
        val nameVideo = dataModel.getUrlsFromSharedPreferences("nameVideo")

        // Null entries become empty lists, so the adapter always receives six non-null lists in
        // this fixed order.
        val urlFiltersList = listOf(
            dataModel.getUrlsFromSharedPreferences("urlsFilters"),
            dataModel.getUrlsFromSharedPreferences("modelFilters"),
            dataModel.getUrlsFromSharedPreferences("promptFilters"),
            dataModel.getUrlsFromSharedPreferences("negativePromptFilters"),
            dataModel.getUrlsFromSharedPreferences("presetIdFilters"),
            dataModel.getUrlsFromSharedPreferences("nameFilters")).map { it.orEmpty() }

        val itemAnimator = DefaultItemAnimator()
        // Turning off change animations keeps items updated in place from crossfading.
        itemAnimator.supportsChangeAnimations = false
        binding.recyclerViewVideo.itemAnimator = itemAnimator
        binding.recyclerViewVideo.layoutManager = GridLayoutManager(binding.recyclerViewVideo.context, 2)

        binding.recyclerViewVideo.adapter = urlsVideo?.let { url ->
            VideoAdapter(url, nameVideo ?: emptyList(), urlFiltersList, requireContext(), this, this)
        }

        // The grid is made visible 300 ms after resume.
        binding.recyclerViewVideo.delayOnLifecycle(300) {
            binding.recyclerViewVideo.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        // Calls the adapter's detach hook directly on pause; the next onResume sets a new adapter.
        binding.recyclerViewVideo.adapter?.onDetachedFromRecyclerView(binding.recyclerViewVideo)
        super.onPause()
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not kept; binding throws after this point.
        _binding = null
        super.onDestroyView()
    }

    override fun onCoverVisibilityChange(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps bottomView's space in the layout.
        binding.bottomView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Stores the chosen filter for observers of dataModel. For example, a click on position 4 or
     * higher scrolls item 5 into view, while positions 0 to 3 leave the scroll unchanged.
     */
    override fun onItemClick(position: Int) {
        dataModel.positionOfFilter.value = position
        if (position > 3) {
            binding.recyclerViewVideo.scrollToPosition(5)
        }
    }
}
