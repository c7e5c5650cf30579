/*
 * Shows an onboarding page inflated through view binding. Each time the page resumes, it calls
 * logEventWelcome on the view model it shares with its host activity.
 */
package ai.art.image.generator.avatar.onboarding

import ai.art.image.generator.avatar.databinding.FragmentAnimeBinding
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AnimeFragment : Hilt_AnimeFragment() {
    private var _binding: FragmentAnimeBinding? = null
    val binding get() = _binding!!

    /**
     * activityViewModels scopes this view model to the host activity, so every fragment in that
     * activity that requests it gets the same instance.
     */
    private val viewModel: MainActivityViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAnimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.logEventWelcome()
    }
}
