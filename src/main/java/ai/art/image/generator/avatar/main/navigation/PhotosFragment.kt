/*
 * Hosts a two-tab results screen whose ViewPager2 pages come from the activity-scoped view model;
 * custom tab buttons change pages because swiping is disabled. Each tab click sets both labels'
 * text colours and both tab backgrounds, so the handlers mirror each other and must be changed
 * together. The adapter is installed only inside a delayOnLifecycle(300) block. On resume, an
 * afterCrop flag in MMKV makes a second delayed block switch to page 1 and clear the flag.
 * Creating the view also resets the goToPhoto flag.
 */
package ai.art.image.generator.avatar.main.navigation

import ai.art.image.generator.avatar.databinding.FragmentPhotosBinding
import ai.art.image.generator.avatar.onboarding.DelayOnLifecycle
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.art.image.generator.base.R
import ai.avatar.base.SavedPreferences

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter

class PhotosFragment : Fragment() {

    /**
     * Shared with the host activity; values() supplies both the page count and each page's
     * fragment.
     */
    val viewModel by activityViewModels<MainActivityViewModel>()

    private var _binding: FragmentPhotosBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView, otherwise the non-null assertion throws.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset on every view creation, so goToPhoto reads false once this screen's view exists.
        SavedPreferences.mmkv.edit().putBoolean("goToPhoto", false).apply()

        binding.aiPhotos.setOnClickListener {
            binding.photoText.setTextColor(Color.parseColor("#E2F0FE"))
            binding.videoText.setTextColor(Color.parseColor("#5392E9"))
            // Page 0 is the first entry of viewModel.values(); the selected tab receives
            // tabs_loaded_video and the other receives tabs_loaded_image.
            binding.frameResults.setCurrentItem(0)
            binding.aiPhotos.background = ContextCompat.getDrawable(requireContext(), R.drawable.tabs_loaded_video)
            binding.aiVideos.background = ContextCompat.getDrawable(requireContext(), R.drawable.tabs_loaded_image)
        }

        binding.aiVideos.setOnClickListener {
            binding.photoText.setTextColor(Color.parseColor("#5392E9"))
            binding.videoText.setTextColor(Color.parseColor("#E2F0FE"))
            binding.frameResults.setCurrentItem(1)
            binding.aiPhotos.background = ContextCompat.getDrawable(requireContext(), R.drawable.tabs_loaded_image)
            binding.aiVideos.background = ContextCompat.getDrawable(requireContext(), R.drawable.tabs_loaded_video)
        }

        with(DelayOnLifecycle) {
            // Until this block runs, the pager has no adapter and therefore no pages to show or
            // select.
            binding.frameResults.delayOnLifecycle(300) {
                binding.frameResults.setCurrentItem(0)
                // The adapter is bound to this fragment, so pages are its child fragments; both
                // the count and the content read viewModel.values() when they are called.
                binding.frameResults.adapter = object : FragmentStateAdapter(this@PhotosFragment) {
                    override fun getItemCount(): Int = viewModel.values().size
                    override fun createFragment(position: Int): Fragment = viewModel.values()[position].getFragment()
                }
                // With swiping off, the tab buttons are the only way to change the page.
                binding.frameResults.isUserInputEnabled = false
                // Keeps one neighbouring page on each side of the current page created.
                binding.frameResults.offscreenPageLimit = 1
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.yourArt()

        // afterCrop defaults to false when missing. It is cleared only inside the delayed block,
        // in the same step that switches to page 1.
        if (SavedPreferences.mmkv.getBoolean("afterCrop", false)) {
            with(DelayOnLifecycle) {
                binding.frameResults.delayOnLifecycle(500) {
                    SavedPreferences.mmkv.edit().putBoolean("afterCrop", false).apply()
                    // Applies the same styling as the aiVideos click handler, but without a click.
                    binding.photoText.setTextColor(Color.parseColor("#5392E9"))
                    binding.videoText.setTextColor(Color.parseColor("#E2F0FE"))
                    binding.frameResults.setCurrentItem(1)
                    binding.aiPhotos.background = ContextCompat.getDrawable(requireContext(), R.drawable.tabs_loaded_image)
                    binding.aiVideos.background = ContextCompat.getDrawable(requireContext(), R.drawable.tabs_loaded_video)
                }
            }
        }
    }

}
