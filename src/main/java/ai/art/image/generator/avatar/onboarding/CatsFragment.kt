/*
 * Plays a timed onboarding animation each time the page resumes: it types a phrase into a text
 * field one character at a time, then reveals five cat views one after another with a fade. Every
 * step is scheduled on the views through DelayOnLifecycle. onPause clears any animations still
 * running, and each resume also calls logEventCat on the activity-scoped view model.
 */
package ai.art.image.generator.avatar.onboarding

import ai.art.image.generator.avatar.databinding.FragmentDescribeBinding
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.art.image.generator.base.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CatsFragment : Hilt_CatsFragment() {

    private var _binding: FragmentDescribeBinding? = null
    val binding get() = _binding!!
    /**
     * A single Animation instance, reloaded on every resume and shared by all five cats.
     */
    lateinit var fadeOut: Animation
    private val viewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentDescribeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Only animations are cleared here; cats already set to VISIBLE stay visible.
        binding.firstCat.clearAnimation()
        binding.secondCat.clearAnimation()
        binding.thirdCat.clearAnimation()
        binding.fourCat.clearAnimation()
        binding.fiveCat.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        fadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
        viewModel.logEventCat()
        val letters = listOf("c", "u", "t", "e", " ", "c", "a", "t")

        val cats = listOf(
            binding.firstCat,
            binding.secondCat,
            binding.thirdCat,
            binding.fourCat,
            binding.fiveCat
        )

        // Types one more character every 100 ms, so the eight characters of "cute cat" finish at
        // 800 ms; each step sets the phrase so far, so a later resume types it again from the start.
        letters.forEachIndexed { index, _ ->
            with(DelayOnLifecycle) {
                binding.editText.delayOnLifecycle((index + 1) * 100L, block = {
                    binding.editText.setText(letters.take(index + 1).joinToString(""))
                }
                )
            }
        }
        cats.forEachIndexed { index, view ->
            with(DelayOnLifecycle) {
                // Cat i appears at (i+1)*500 ms, so the five appear between 500 and 2500 ms.
                // Showing a cat also clears the previous cat's animation; for the first cat,
                // getOrNull(-1) is null.
                view.delayOnLifecycle((index + 1) * 500L, block = {
                    view.visibility = View.VISIBLE
                    view.startAnimation(fadeOut)
                    cats.getOrNull(index - 1)?.clearAnimation()
                }
                )
            }

            with(DelayOnLifecycle) {
                // Clears this cat's animation 500 ms after it starts. For example, the third cat
                // shows at 1500 ms and stops animating at 2000 ms, when the fourth appears.
                view.delayOnLifecycle((index + 2) * 500L, block = {
                    view.clearAnimation()
                }
                )
            }
        }

    }
}
