/*
 * A fragment that shows an error screen whose button opens SettingsActivity; once its view is
 * created, it asks the activity-scoped view model to show the bottom UI.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.databinding.FragmentErrorBinding
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

class ErrorFragment : Fragment() {

    private var _binding: FragmentErrorBinding? = null
    private val viewModel: MainActivityViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingsButton.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
        }
        // tryEmit does not suspend, and its Boolean result is ignored.
        viewModel.showBottom.tryEmit(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy reachable.
        _binding = null
    }
}
