/*
 * Inflates the animation welcome layout through view binding and returns its root, with no other
 * behaviour.
 */
package ai.art.image.generator.avatar.onboarding

import ai.art.image.generator.avatar.databinding.FragmentAnimationWelcomeBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class AnimationWelcome : Fragment() {

    private var _binding: FragmentAnimationWelcomeBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreateView assigns it.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAnimationWelcomeBinding.inflate(inflater, container, false)

        return binding.root
    }
}
