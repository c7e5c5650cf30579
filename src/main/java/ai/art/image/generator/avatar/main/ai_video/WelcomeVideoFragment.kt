/*
 * Shows a welcome screen that loops a bundled raw video without controls and routes taps to the
 * AI-video filters, settings or subscription screen. The binding lives from onCreateView to
 * onDestroyView. The ExoPlayer is rebuilt in every onResume and released in every onPause, so
 * playback runs only while the fragment is resumed. Each resume also replays the menu fade, asks
 * the shared view model to show the bottom bar and hides the pro label for subscribers.
 */
package ai.art.image.generator.avatar.main.ai_video

import ai.art.image.generator.avatar.databinding.FragmentWelcomeVideoBinding
import ai.art.image.generator.avatar.main.MainActivityPresentation
import ai.art.image.generator.avatar.main.SettingsActivity
import ai.art.image.generator.avatar.onboarding.DelayOnLifecycle
import ai.art.image.generator.avatar.subscription.SubscriptionActivity
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.art.image.generator.base.R

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class WelcomeVideoFragment : Hilt_WelcomeVideoFragment() {

    /**
     * Scoped to the host activity, so this state is shared with the activity and its other
     * fragments.
     */
    private val viewModel by activityViewModels<MainActivityViewModel>()

    private var _binding : FragmentWelcomeVideoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    val binding get() = _binding!!

    /**
     * Assigned in onResume and released in onPause, so each resume builds a new player because a
     * released ExoPlayer cannot be reused.
     */
    private lateinit var player: ExoPlayer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWelcomeVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.yourVideo()

        // Changes the shared presentation state rather than navigating directly.
        binding.createVideo.setOnClickListener {
            viewModel.changePresentation(MainActivityPresentation.AI_VIDEO_FILTERS)
        }

        binding.settingsButton.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
        }

        binding.proLabel.setOnClickListener {
            startActivity(Intent(requireActivity(), SubscriptionActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

        // The fade restarts on every resume, and the delayed block removes it from the layout.
        binding.mainMenuLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out))
        with(DelayOnLifecycle) {
            binding.mainMenuLayout.delayOnLifecycle(500) { binding.mainMenuLayout.clearAnimation() }
        }

        player = ExoPlayer.Builder(requireContext()).build()

        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse("android.resource://${requireActivity().packageName}/${ai.art.image.generator.avatar.R.raw.gif_welcome}"))
            .build()

        // Together with controllerAutoShow = false below, this keeps any playback controls off the
        // video.
        binding.previewViedeos.useController = false
        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true
        // The single item repeats indefinitely, so the clip loops for as long as the fragment
        // stays resumed.
        player.repeatMode = Player.REPEAT_MODE_ALL
        binding.previewViedeos.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        binding.previewViedeos.player = player

        binding.previewViedeos.controllerAutoShow = false

        viewModel.showBottom.tryEmit(true)

        if (viewModel.isSubscribed()) {
            binding.proLabel.visibility = View.GONE
        }
    }

    /**
     * Stops playback, detaches the surface, then frees resources; it relies on the player built in
     * the preceding onResume.
     */
    private fun releasePlayer() {
        player.stop()
        player.clearVideoSurface()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}
