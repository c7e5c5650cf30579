/*
 * Runs a tap-through tutorial overlay on top of the main menu. When the view is created, it starts
 * loading images and filters through the activity-scoped MainActivityViewModel and fills a style
 * grid from stored filter URLs, then wires the tutorial button. On each resume, the stored
 * tutorial status is read into DataViewModel's hideTutorial LiveData, whose observer shows or
 * hides the overlay. Button taps step a counter through three stages, and the last one sets
 * hideTutorial to true and calls hideTutorialMain. The binding is usable only between onCreateView
 * and onDestroyView.
 */
package ai.art.image.generator.avatar.tutorial

import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.Values
import ai.art.image.generator.avatar.databinding.FragmentTutorialMainMenuBinding
import ai.art.image.generator.avatar.main.FilterItem
import ai.art.image.generator.avatar.main.ImageLoadFiltersAdapterTutorial
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.art.image.generator.base.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TutorialMainMenu : Hilt_TutorialMainMenu() {

    private var _binding: FragmentTutorialMainMenuBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so it must
     * only be touched while the view exists.
     */
    val binding get() = _binding!!

    private val viewModel: MainActivityViewModel by activityViewModels()
    private val dataModel: DataViewModel by activityViewModels()

    /**
     * Counts tutorial button taps. It is never reset, so a fourth or later tap matches no branch
     * and changes nothing.
     */
    private var countTutorial = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentTutorialMainMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadFilters()
        setupTutorial()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Seeding the LiveData with the stored status first means the observer's first callback,
        // delivered on registration, reflects that status.
        dataModel.hideTutorial.value = dataModel.getMainTutorialStatus()
        // The observer of an earlier resume is taken off first, so one observer runs per change.
        dataModel.hideTutorial.removeObservers(this)
        dataModel.hideTutorial.observe(this) {
            if (it) hideTutorial() else showTutorial()
        }
    }

    private fun hideTutorial() {
        binding.nestedScrollView.visibility = View.GONE
        binding.tutorialButton.visibility = View.GONE
    }

    private fun showTutorial() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.tutorialButton.visibility = View.VISIBLE
    }

    private fun loadFilters() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (!isActive) return@launch
            viewModel.getImages(actualAuthorisation, 0, 50)
            viewModel.getFilters(actualAuthorisation)
        }

        // Both lists come from the same shared-preference helper under different keys. They may be
        // null, and the grid is only set up when at least one URL is stored.
        val filterUrls = dataModel.getUrlsFromSharedPreferences("urlsFilters")?.toMutableList()
        val filterNames = dataModel.getUrlsFromSharedPreferences("nameFilters")?.toMutableList()

        if (!filterUrls.isNullOrEmpty()) {
            // With a horizontal orientation, a span count of 2 gives two rows that scroll
            // sideways.
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            binding.recyclerViewFiltersTutorial.layoutManager = staggeredGridLayoutManager

            // Each entry is (false, url, name), and the URL stands in as the name when no names
            // list is stored.
            val filtersList = filterUrls
                .mapIndexed { index, url -> Triple(false, url, filterNames?.get(index) ?: url) }
                .toMutableList()

            // Order matters: position i here is paired with names[i] and Values.prompts[i] when
            // the items are built below.
            val styleImages = listOf(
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

            val names = requireContext().resources
                .getStringArray(ai.art.image.generator.avatar.R.array.style_names).toList()

            // Builds one item per prompt, reading the same index from all three lists. For
            // example, index 0 pairs flux_ghibli with names[0] and Values.prompts[0]. styleImages
            // and names therefore need at least as many entries as Values.prompts, or indexing
            // throws.
            val filterItems = Values.prompts.indices.map { FilterItem(styleImages[it], names[it], Values.prompts[it]) }
            // The click callback is empty, so selecting a style in the tutorial grid has no
            // effect.
            val adapter = ImageLoadFiltersAdapterTutorial(filterItems) { position: Int, isChecked: Boolean ->
            }
            binding.recyclerViewFiltersTutorial.adapter = adapter
        }
    }

    private fun setupTutorial() {
        // Each tap advances the tutorial by one step; the third tap closes it
        binding.tutorialButton.setOnClickListener {
            // Trace: the first tap swaps the photo step for the style step, the second swaps that
            // for the bottom-menu step, and the third closes the tutorial.
            countTutorial++
            when (countTutorial) {
                1 -> {
                    with(binding) {
                        menuMessagePhoto.visibility = View.INVISIBLE
                        photoTutorial.visibility = View.INVISIBLE
                        photoTutorialText.visibility = View.INVISIBLE
                        photolabelTutorial.visibility = View.INVISIBLE

                        useCameraTutorial.visibility = View.INVISIBLE
                        openGalleryTutorial.visibility = View.INVISIBLE

                        menuMessage.visibility = View.VISIBLE
                        chooseStyleTutorial.visibility = View.VISIBLE
                        chooseStyleTutorialText.visibility = View.VISIBLE
                        textView30Tutorial.visibility = View.VISIBLE
                        recyclerViewFiltersTutorial.visibility = View.VISIBLE
                    }
                }
                2 -> {
                    with(binding) {
                        menuMessage.visibility = View.INVISIBLE
                        chooseStyleTutorial.visibility = View.INVISIBLE
                        chooseStyleTutorialText.visibility = View.INVISIBLE
                        textView30Tutorial.visibility = View.INVISIBLE
                        recyclerViewFiltersTutorial.visibility = View.INVISIBLE

                        menuMessageBottom.visibility = View.VISIBLE
                        chooseStyleTutorialBottom.visibility = View.VISIBLE
                        chooseStyleTutorialTextBottom.visibility = View.VISIBLE

                        // Publishes the bottom-menu step through the shared view model so
                        // observers outside this fragment can react.
                        dataModel.hideBottomMenuTutorial.value = true

                    }
                }
                3 -> {
                    // Setting this to true also fires the resume-time observer, which hides the
                    // same two views that are set to GONE directly below.
                    dataModel.hideTutorial.value = true
                    dataModel.hideTutorialMain()
                    binding.nestedScrollView.visibility = View.GONE
                    binding.tutorialButton.visibility = View.GONE
                }
            }
        }
    }
}
