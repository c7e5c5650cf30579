/*
 * Runs a two-step tutorial overlay, advancing one step per tap on a single button. onCreateView
 * inflates and keeps the layout binding, onViewCreated then attaches the click listener, and a tap
 * counter picks which views to swap. On the second tap, the tutorial is handed off to the
 * activity-scoped DataViewModel to hide.
 */
package ai.art.image.generator.avatar.tutorial

import ai.art.image.generator.avatar.databinding.FragmentTutorialAiGeekBinding
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TutorialAiGeek : Hilt_TutorialAiGeek() {

    private var _binding: FragmentTutorialAiGeekBinding? = null
    /**
     * The non-null assertion throws if this is read before onCreateView sets the backing field.
     */
    val binding: FragmentTutorialAiGeekBinding get() = _binding!!
    private val viewModel: MainActivityViewModel by activityViewModels()
    /**
     * activityViewModels returns the hosting activity's instance, so the hide request on the
     * second tap reaches everything sharing it.
     */
    private val dataModel: DataViewModel by activityViewModels()

    /**
     * Starts at zero for each fragment instance; taps past the second match no branch and change
     * nothing.
     */
    private var countTutorial = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTutorialAiGeekBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached here because it needs the binding, which exists only after
        // onCreateView.
        setupTutorial()
    }

    // First tap shows the second tutorial step, second tap hides the tutorial
    private fun setupTutorial() {
        binding.tutorialButton.setOnClickListener {
            countTutorial++
            when (countTutorial) {
                1 -> {
                    // The first step's views are hidden and the second step's views are shown.
                    binding.menuMessagePhoto.visibility = View.INVISIBLE
                    binding.photoTutorial.visibility = View.INVISIBLE
                    binding.photoTutorialText.visibility = View.INVISIBLE
                    binding.typeTutorial.visibility = View.INVISIBLE
                    binding.editTextTextTutorial.visibility = View.INVISIBLE
                    binding.textView18Tutorial.visibility = View.INVISIBLE
                    binding.useCameraTutorial.visibility = View.VISIBLE
                    binding.constrTutorial.visibility = View.VISIBLE
                    binding.menuMessageBottom.visibility = View.VISIBLE
                    binding.chooseStyleTutorialBottom.visibility = View.VISIBLE
                    binding.chooseStyleTutorialTextBottom.visibility = View.VISIBLE
                }
                2 -> {
                    // The flag is set before hideTutorialAiGeek is called.
                    dataModel.hideTutorialGeek.value = true
                    dataModel.hideTutorialAiGeek()
                }
            }
        }
    }

}
