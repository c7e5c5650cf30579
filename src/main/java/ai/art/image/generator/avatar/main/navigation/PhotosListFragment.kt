/*
 * Shows the user's generated images in a two-column grid and keeps the displayed list, the view
 * model's urlIds and the "img_urls"/"img_urls_id" preferences in step. ImageLoadAdapter gets four
 * callbacks: delete (removes locally at once and calls deleteImages then getImages in a
 * coroutine), save to the device's Pictures collection, open PrepareActivity for a tapped image,
 * and flag a delete error. A collector on isLoadingItemFlow adds, replaces or removes the
 * adapter's placeholder item and resets addedPosition. The tap handler stores actualPosition and
 * "keyViolationDelete", which the pending-delete path in the delete callback and onResume later
 * read before rebuilding the grid.
 */
package ai.art.image.generator.avatar.main.navigation

import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.databinding.FragmentPhotosListBinding
import ai.art.image.generator.avatar.main.ImageItem
import ai.art.image.generator.avatar.main.ImageLoadAdapter
import ai.art.image.generator.avatar.main.LoadingState
import ai.art.image.generator.avatar.main.PrepareActivity
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.avatar.base.EventScope
import ai.avatar.base.SavedPreferences.mmkv
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotosListFragment : Fragment() {
    private lateinit var imageLoadAdapter: ImageLoadAdapter
    private val viewModel: MainActivityViewModel by activityViewModels()
    private val dataModel: DataViewModel by activityViewModels()
    /**
     * Index of the tapped image in imageUrls, reduced by addedPosition when positive; read by the
     * pending-delete branch of the delete callback.
     */
    private var actualPosition = 0
    /**
     * urlIds index removed in the pending-delete branch; set in onResume from "selectedPosition",
     * one less when the flow holds DELETE_ERROR, and floored at 0.
     */
    private var positionViolated: Int = 0
    private var loadingJob: Job? = null

    private var _binding: FragmentPhotosListBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotosListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.yourArtPhoto()
        setupAdapter()
    }

    private fun setupAdapter() {

        // Saved URLs are the grid's starting content; when null or empty, the empty-state views
        // stay visible.
        val uriList = viewModel.getUrlsFromSharedPreferences("img_urls")?.toMutableList()
        viewModel.showBottom.tryEmit(true)
        showList(false)
        if (!uriList.isNullOrEmpty()) {
            showList(true)
        }
        // The callbacks below remove items from this same list and then notify the adapter.
        val imageUrls: MutableList<ImageItem> = uriList?.map { ImageItem.NormalItem(it) }?.toMutableList() ?: mutableListOf()
        // idPosition maps an adapter position to a urlIds index by skipping addedPosition leading
        // items, e.g. position 3 with addedPosition 1 gives urlIds index 2.
        imageLoadAdapter = ImageLoadAdapter(imageUrls, { position ->
            val idPosition = position - viewModel.addedPosition

            viewLifecycleOwner.lifecycleScope.launch {
                if (isActive) {
                    // In the pending-delete case the server ID comes from the value the tap
                    // handler stored, not from the tapped position.
                    if (dataModel.isNeedToDelete()) {
                        val id = mmkv.getString("keyViolationDelete", "").toString()
                        viewModel.deleteImages(actualAuthorisation, id)
                    } else {
                        viewModel.deleteImages(actualAuthorisation, viewModel.urlIds!![idPosition])
                    }

                    viewModel.logEvent(EventScope.DeletedItem())
                    // An empty list switches the screen back to the empty-state views.
                    if (imageUrls.size < 1) {
                        showList(false)
                    }
                    // Reloads the first 50 images after the delete request.
                    viewModel.getImages(actualAuthorisation, 0, 50)
                }
            }

            // The pending-delete branch adds addedPosition back to the stored index and redraws
            // the whole grid; the normal branch removes the tapped item and its idPosition entry
            // with a single-item notification. urlIds is left alone when empty.
            if (dataModel.isNeedToDelete()) {
                imageUrls.removeAt(actualPosition + viewModel.addedPosition)
                if (viewModel.urlIds!!.size > 0) {
                    viewModel.urlIds!!.removeAt(positionViolated)
                }
                imageLoadAdapter.notifyDataSetChanged()
            } else {
                imageUrls.removeAt(position)
                if (viewModel.urlIds!!.size > 0) {
                    viewModel.urlIds!!.removeAt(idPosition)
                }
                imageLoadAdapter.notifyItemRemoved(position)
            }
            // Only NormalItem URLs are persisted, so placeholder items are never written to
            // preferences.
            viewModel.saveToSharedPreferences("img_urls",imageUrls.filterIsInstance<ImageItem.NormalItem>().map { it.imageUrl })
            viewModel.urlIds?.let { viewModel.saveToSharedPreferences("img_urls_id", it) }
        }, { position ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The set is read before saving so ArtSave is logged only for a URL not already in
                // it.
                val currentSet = mmkv.getStringSet("savedPhotosList", setOf()) ?: setOf()
                // Taps on non-NormalItem positions do nothing.
                val imageUrl = (imageUrls[position] as? ImageItem.NormalItem)?.imageUrl ?: return@launch
                // A save that stored nothing is neither logged nor marked as saved.
                if (!saveImageGlide(imageUrl, requireActivity().contentResolver)) return@launch
                if(!currentSet.contains(imageUrl)) viewModel.logEvent(EventScope.ArtSave())
                dataModel.checkSavedItems(imageUrl)
            }
        }, { imageUrl, position ->
            mmkv.putBoolean("afterPhoto",true).apply()
            mmkv.putInt("selectedPosition", position).apply()
            mmkv.putBoolean("afterSend",true).apply()
            // indexOfFirst gives -1 when the URL is absent; e.g. a match at 4 with addedPosition 1
            // becomes 3, while 0 or -1 keep their value.
            actualPosition = imageUrls.indexOfFirst { (it as? ImageItem.NormalItem)?.imageUrl == imageUrl }
            dataModel.setIsNeedToShowButton(true)
            // The offset is applied only to positive indexes.
            if (actualPosition > 0) actualPosition -= viewModel.addedPosition
            // This ID is what the delete callback sends when a pending delete is handled.
            mmkv.putString("keyViolationDelete", viewModel.urlIds!![actualPosition])
            mmkv.putBoolean("createPhotoNeed", false).apply()
            mmkv.putString("clickedPhoto", imageUrl).apply()
            startActivity(Intent(requireActivity(), PrepareActivity::class.java))
        }, {
            viewModel.isLoadingItemFlow.value = LoadingState.DELETE_ERROR.state
        })

        binding.recyclerLoad.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerLoad.adapter = imageLoadAdapter

        // A rebuild from onResume replaces the earlier collector, so one collector acts on the grid.
        loadingJob?.cancel()
        // LOADING shows the grid and appends a placeholder, ERROR appends a special item, and both
        // delete states resolve the placeholder and reset addedPosition to 0.
        loadingJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoadingItemFlow.collect {
                if (it == LoadingState.LOADING.state) {
                    showList(true)
                    imageLoadAdapter.addLoadingItem()
                } else if (it == LoadingState.ERROR.state) {
                    imageLoadAdapter.addSpecialItem()
                } else if (it == LoadingState.DELETE_LOADING.state){
                    // The placeholder becomes the real image at newImageUrl.
                    imageLoadAdapter.replaceLoadingItem(viewModel.newImageUrl)
                    viewModel.addedPosition = 0
                } else if (it == LoadingState.DELETE_ERROR.state){
                    imageLoadAdapter.removeLoadingOrSpecialItem()
                    viewModel.addedPosition = 0
                }
            }
        }
    }

    /**
     * Swaps the empty-state image and text with the grid.
     */
    private fun showList(show: Boolean) {
        if (show) {
            binding.imageView5.visibility = View.GONE
            binding.textView23.visibility = View.GONE
            binding.recyclerLoad.visibility = View.VISIBLE
        } else {
            binding.imageView5.visibility = View.VISIBLE
            binding.textView23.visibility = View.VISIBLE
            binding.recyclerLoad.visibility = View.GONE
        }
    }

    /** True once the picture is stored in Pictures; false when nothing was stored. */
    private suspend fun saveImageGlide(url: String, resolver: ContentResolver): Boolean {
        // The entry is inserted as pending, filled with the Glide bitmap compressed as JPEG at
        // quality 100, then published; any exception deletes the entry and yields false, and the
        // Glide request is cancelled in every case.
        return withContext(Dispatchers.IO) {
            val imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            val imageDetails = ContentValues().apply {
                // A millisecond timestamp gives each saved file its own display name.
                put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}_image.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // The pending flag keeps the entry hidden from other apps until it is cleared
                // after writing.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            // A null Uri means no entry was created, so false is returned without loading the
            // image.
            val imageUri = resolver.insert(imageCollection, imageDetails)
            if ( imageUri != null) {
                val futureTarget = Glide.with(requireContext())
                    .asBitmap()
                    .load(url)
                    .submit()
                try {
                    resolver.openOutputStream(imageUri).use { outputStream ->
                        val bitmap = futureTarget.get() // This is a blocking call
                        // A missing stream or failed compression is thrown so the catch block
                        // removes the half-written entry.
                        if (outputStream == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                            throw IOException("Cannot write $imageUri")
                        }

                        // Clearing the values makes the update change only the pending flag.
                        imageDetails.clear()
                        imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
                        resolver.update(imageUri, imageDetails, null, null)
                    }
                    true
                } catch (e: Exception) {
                    resolver.delete(imageUri, null, null) // Cleanup on failure
                    false
                } finally {
                    futureTarget.cancel(true) // Cleanup
                }
            } else {
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A pending delete flag set elsewhere triggers removal of the item and a full rebuild
        // here.
        if (dataModel.isNeedToDelete()) {
            // Only the current state is read; the collection ends after it.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isLoadingItemFlow.take(1).collect {
                    if (it == LoadingState.DELETE_ERROR.state) {
                        showList(true)
                        positionViolated = mmkv.getInt("selectedPosition", 0) - 1
                    } else {
                        positionViolated = mmkv.getInt("selectedPosition", 0)
                    }
                }
            }
            // Example: selectedPosition 0 under DELETE_ERROR gives -1, which becomes 0.
            if (positionViolated < 0) positionViolated = 0
            imageLoadAdapter.onItemRemove(positionViolated)
            // The flag is cleared so a later resume does not remove another item.
            dataModel.setIsNeedToDelete(false)
            // The rebuild rereads saved URLs and replaces the earlier loading collector.
            setupAdapter()
        }
    }

}
