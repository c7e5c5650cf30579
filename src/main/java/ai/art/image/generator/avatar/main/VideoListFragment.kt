/*
 * Lists the user's finished videos in a two-column grid and saves a chosen one to Downloads. Every
 * resume refreshes view model data and reads the stored URL list. It then uses MMKV flags to
 * decide whether to add a placeholder entry for a pending video, switches between the empty state
 * and the grid, and sets a new adapter. Item clicks write the position to the activity-shared
 * DataViewModel, while download clicks create a MediaStore entry and copy the URL's stream into it
 * on the IO dispatcher.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.databinding.FragmentVideoListBinding
import ai.art.image.generator.avatar.main.ai_video.VideoAdapterLoad
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.avatar.base.SavedPreferences

import android.content.ContentResolver
import android.content.ContentValues
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import java.io.InputStream
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VideoListFragment : Fragment(), OnItemClickListener, VideoAdapterLoad.OnDownloadClickListener {
    /**
     * Backing field that is set only between onCreateView and onDestroyView; the binding getter
     * below throws outside that window.
     */
    private var _binding: FragmentVideoListBinding? = null
    private val viewModel: MainActivityViewModel by activityViewModels()
    private val dataModel: DataViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.yourArtVideo()

        // The launch runs in lifecycleScope, so the user fetch is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            if (!isActive) return@launch
            viewModel.getUser(actualAuthorisation)
        }

        val urls = dataModel.getUrlsFromSharedPreferences("urlVideoReady") ?: mutableListOf()
        binding.create.setOnClickListener {
            viewModel.changePresentation(MainActivityPresentation.AI_VIDEO)
        }

        // asReversed returns a live reversed view, not a copy, so the placeholder add or remove
        // below still reaches the adapter, and the URL stored last shows first.
        val newItems = urls.asReversed()

        // More stored URLs than the saved count means a new video arrived; for example, a count of
        // 2 with 3 URLs marks it ready.
        if(SavedPreferences.mmkv.getInt("currentCountOfTheVideo", 0) < urls.size) {
            SavedPreferences.mmkv.edit().putBoolean("isVideoReady", true).apply()
        }

        // The flag defaults to true, so the placeholder appears only once the flag has been
        // explicitly stored as false.
        val readyFlag = SavedPreferences.mmkv.getBoolean("isVideoReady", true)

        if(!readyFlag) {
            // The contains check keeps a single placeholder even if the list already holds one.
            if(!urls.contains("specialURL")) {
                urls.add("specialURL")
            }
        } else {
            viewModel.videoReceived()
            urls.remove("specialURL")
        }

        // This runs after the placeholder step, so a pending video alone still shows the grid
        // instead of the empty state.
        if (urls.isEmpty()) {
            binding.imageView5.visibility = View.VISIBLE
            binding.textView23.visibility = View.VISIBLE
            binding.create.visibility = View.VISIBLE
            binding.recyclerVideoView.visibility = View.GONE
        } else {
            binding.imageView5.visibility = View.GONE
            binding.textView23.visibility = View.GONE
            binding.create.visibility = View.GONE
            binding.recyclerVideoView.visibility = View.VISIBLE
        }

        val itemAnimator = DefaultItemAnimator()
        // Changed items are rebound in place without the default cross-fade.
        itemAnimator.supportsChangeAnimations = false
        binding.recyclerVideoView.itemAnimator = itemAnimator

        binding.recyclerVideoView.layoutManager =
            GridLayoutManager(
                requireContext(),
                2,
            )

        binding.recyclerVideoView.adapter =
            VideoAdapterLoad(
                newItems,
                requireContext(),
                this,
                this,
                viewLifecycleOwner,
            )
    }

    override fun onItemClick(position: Int) {
        dataModel.positionOfFilter.value = position
        viewModel.videoShown()
    }

    override fun onDownloadClick(url: String) {
        downloadVideo(url)
    }

    private fun downloadVideo(url: String) {
        // Name is the text after the last slash.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        Toast.makeText(requireContext(), "Video saved in gallery", Toast.LENGTH_SHORT).show()

        val resolver: ContentResolver = requireContext().contentResolver
        // MediaStore.Downloads and RELATIVE_PATH need API 29 or newer; the file lands in the
        // Downloads folder as video/mp4.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        // The MediaStore entry is created before the download starts.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

        // This scope is not tied to the fragment's lifecycle, so the copy keeps running after the
        // user leaves the screen.
        CoroutineScope(Dispatchers.IO).launch {
            // A null uri means the insert failed and nothing is downloaded.
            // A failed fetch takes its empty entry out of the gallery again.
            uri?.let {
                try {
                    // use closes both streams when the copy ends or throws.
                    resolver.openOutputStream(it).use { outputStream ->
                        URL(url).openStream().use { inputStream: InputStream? ->
                            if (outputStream != null && inputStream != null) {
                                inputStream.copyTo(outputStream, DEFAULT_BUFFER_SIZE)
                            }
                        }
                    }
                } catch (e: Exception) {
                    resolver.delete(it, null, null)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    val binding get() = _binding!!
}
