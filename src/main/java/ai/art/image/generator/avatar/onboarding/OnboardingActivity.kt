/*
 * Runs a three-step onboarding screen whose step is a MainActivityPresentation value held by
 * MainActivityViewModel: ONBOARDING_WELCOME, then ONBOARDING_CATS, then ONBOARDING_FILTERS. A
 * collector swaps the matching fragment into frameLayoutOnboarding whenever the step changes. The
 * activity itself drives the surrounding views: two looping raw videos, a title and description
 * that fade between texts, and three sets of pagination views, one set per step. The continue
 * button moves one step forward and the back callback one step back; each reads the current step
 * first and then calls changePresentation. Finishing the last step stores an onboarding flag and
 * opens MainActivity.
 */
package ai.art.image.generator.avatar.onboarding

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.databinding.ActivityOnboardingBinding
import ai.art.image.generator.avatar.main.MainActivityPresentation
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.art.image.generator.avatar.onboarding.DelayOnLifecycle.delayOnLifecycle
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.art.image.generator.base.R as BaseR
import ai.avatar.base.SavedPreferences
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

/**
 * Hilt entry point. It extends Hilt_OnboardingActivity because the annotation names
 * AppCompatActivity as the base, and this lets the Hilt-backed viewModels() delegate supply
 * MainActivityViewModel.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity() {
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * The step is read from this view model's currentPresentationSubject, both by the fragment
     * collector and by every click and back branch, so it is the single source of truth for the
     * current step.
     */
    private val viewModel: MainActivityViewModel by viewModels()
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window lays content out edge to edge, behind the
        // system bars, from the first frame.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            Log.v("RestoreException", "try")
            // restorePurchases runs inside a coroutine that is tied to this activity's lifecycle,
            // so it is cancelled when the activity is destroyed.
            lifecycleScope.launch {
                viewModel.restorePurchases()
            }
        } catch (e: Exception) {
            Log.v("RestoreException", e.localizedMessage)
        }
        lifecycleScope.launch {
            // sample(150) emits at most the latest step once per 150 ms window. Several quick
            // changes inside one window cause a single fragment replace with the last value, and
            // each replace can lag the change by up to 150 ms.
            viewModel.currentPresentationSubject
                .sample(150)
                .collect {
                    // Each emission builds a fresh fragment through fragmentProducer and replaces
                    // whatever fills the container. commitAllowingStateLoss does not throw if
                    // state has already been saved, but such a commit can be lost on restore.
                    this@OnboardingActivity
                        .supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.frameLayoutOnboarding,
                            it.fragmentProducer.newInstance(),
                            "tag"
                        )
                        .commitAllowingStateLoss()
                }
        }

        // Sets the first step before the views below read it, so the welcome pagination check sees
        // ONBOARDING_WELCOME.
        viewModel.changePresentation(MainActivityPresentation.ONBOARDING_WELCOME)
        // The URI addresses the raw resource by its integer id under this package. Both videos are
        // prepared and loop from creation, and visibility alone decides which one is seen.
        binding.playerView.setVideoURI(
            Uri.parse("android.resource://" + packageName + "/" + R.raw.onboarding_welcome)
        )
        binding.playerView.setOnPreparedListener {
            it.isLooping = true
            binding.playerView.start()
        }

        binding.videoView.setVideoURI(
            Uri.parse("android.resource://" + packageName + "/" + R.raw.onboarding_background)
        )
        binding.videoView.setOnPreparedListener {
            it.isLooping = true
            binding.videoView.start()
        }
        // Only the welcome step shows the first pagination set at start; any other value leaves
        // the layout's defaults.
        when (viewModel.currentPresentationSubject.value) {
            MainActivityPresentation.ONBOARDING_WELCOME -> {
                binding.leftPagination.visibility = View.VISIBLE
                binding.middlePagination.visibility = View.VISIBLE
                binding.rightPagination.visibility = View.VISIBLE
            }
            else -> Unit
        }

        // These two Animation objects are loaded once and shared by both text views and all steps,
        // which is why each delayed block clears the animations before starting new ones.
        val fadeOut =
            AnimationUtils.loadAnimation(this@OnboardingActivity, BaseR.anim.fade_out_onboarding)
        val fadeIn =
            AnimationUtils.loadAnimation(this@OnboardingActivity, BaseR.anim.fade_in_onboarding)
        binding.buttonContinue.setOnClickListener {
            // Every click fades the text out first, including the final step where the activity
            // then finishes.
            binding.onboardingTitle.startAnimation(fadeOut)
            binding.onboardingDescription.startAnimation(fadeOut)

            when (viewModel.currentPresentationSubject.value) {
                MainActivityPresentation.ONBOARDING_WELCOME -> {
                    binding.leftPagination.visibility = View.INVISIBLE
                    binding.middlePagination.visibility = View.INVISIBLE
                    binding.rightPagination.visibility = View.INVISIBLE
                    // Leaving the welcome step swaps the looping welcome video and its hiding
                    // frame for the background video and switches to the second pagination set.
                    binding.videoView.visibility = View.VISIBLE
                    binding.playerView.visibility = View.GONE
                    binding.hidingframe.visibility = View.GONE
                    binding.leftPaginationOff.visibility = View.VISIBLE
                    binding.middlePaginationOff.visibility = View.VISIBLE
                    binding.rightPaginationOff.visibility = View.VISIBLE
                    // Timeline for a click at t=0: the fade-out starts and the step becomes CATS
                    // at once. At t=400 the CATS text is set and faded in, and at t=800 the
                    // animations are cleared. The delayed work is bound to the title view's
                    // lifecycle through delayOnLifecycle.
                    binding.onboardingTitle.delayOnLifecycle(400) {
                        binding.onboardingTitle.clearAnimation()
                        binding.onboardingDescription.clearAnimation()
                        // Back within the 400 ms has already put the welcome text back.
                        if (viewModel.currentPresentationSubject.value != MainActivityPresentation.ONBOARDING_CATS) return@delayOnLifecycle
                        binding.onboardingTitle.text =
                            getString(R.string.describe_what_would_you_like_to_see_onboarding)
                        binding.onboardingDescription.text =
                            getString(R.string.turn_your_photos_into_a_work_of_art_with_the_help_of_ai_onboarding)
                        binding.onboardingTitle.startAnimation(fadeIn)
                        binding.onboardingDescription.startAnimation(fadeIn)
                    }

                    binding.onboardingTitle.delayOnLifecycle(800) {
                        binding.onboardingTitle.clearAnimation()
                        binding.onboardingDescription.clearAnimation()
                    }
                    // Must run in this click, not in the delayed block, because the 400 ms guard
                    // compares against ONBOARDING_CATS. A back press before then sets WELCOME and
                    // the guard skips the text change.
                    viewModel.changePresentation(MainActivityPresentation.ONBOARDING_CATS)
                }
                MainActivityPresentation.ONBOARDING_FILTERS -> {
                    // Writes a true "onboarding" flag before starting MainActivity. finish() then
                    // removes this activity, so back from MainActivity does not return here.
                    SavedPreferences.mmkv.edit().putBoolean("onboarding", true).apply()
                    startActivity(Intent(this@OnboardingActivity, MainActivity::class.java))
                    finish()
                }
                MainActivityPresentation.ONBOARDING_CATS -> {
                    binding.leftPaginationOff.visibility = View.INVISIBLE
                    binding.middlePaginationOff.visibility = View.INVISIBLE
                    binding.rightPaginationOff.visibility = View.INVISIBLE
                    binding.leftPaginationLast.visibility = View.VISIBLE
                    binding.middlePaginationLast.visibility = View.VISIBLE
                    binding.rightPaginationLast.visibility = View.VISIBLE
                    // Same 400 ms fade-out and fade-in swap as the welcome step, guarded against a
                    // back press that moves away from ONBOARDING_FILTERS before it fires.
                    binding.onboardingTitle.delayOnLifecycle(400) {
                        binding.onboardingTitle.clearAnimation()
                        binding.onboardingDescription.clearAnimation()
                        if (viewModel.currentPresentationSubject.value != MainActivityPresentation.ONBOARDING_FILTERS) return@delayOnLifecycle
                        binding.onboardingTitle.text = getString(R.string.explore)
                        binding.onboardingDescription.text =
                            getString(R.string.choose_a_ready)
                        binding.onboardingTitle.startAnimation(fadeIn)
                        binding.onboardingDescription.startAnimation(fadeIn)
                    }

                    viewModel.changePresentation(MainActivityPresentation.ONBOARDING_FILTERS)
                }
                else -> Unit
            }
        }

        // The callback is enabled from the start and registered with this activity as lifecycle
        // owner, so it intercepts every back press while the activity is active.
        this@OnboardingActivity.onBackPressedDispatcher.addCallback(
            this@OnboardingActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when (viewModel.currentPresentationSubject.value) {
                        // On the first step, back closes this activity and any activities below it
                        // in the task that share its affinity.
                        MainActivityPresentation.ONBOARDING_WELCOME -> finishAffinity()

                        MainActivityPresentation.ONBOARDING_CATS -> {
                            // Undoes the welcome-to-cats click: the welcome video and hiding frame
                            // return, the welcome text is restored without animation, and only the
                            // first pagination set stays visible.
                            binding.videoView.visibility = View.GONE
                            binding.playerView.visibility = View.VISIBLE
                            binding.hidingframe.visibility = View.VISIBLE
                            viewModel.changePresentation(MainActivityPresentation.ONBOARDING_WELCOME)
                            binding.onboardingTitle.text =
                                getString(R.string.create_the_best_art_from_dally)
                            binding.onboardingDescription.text =
                                getString(R.string.turn_your_photos_into_a_work_of_art_with_the_help_of_ai_onboarding)
                            binding.leftPagination.visibility = View.VISIBLE
                            binding.middlePagination.visibility = View.VISIBLE
                            binding.rightPagination.visibility = View.VISIBLE
                            binding.leftPaginationOff.visibility = View.INVISIBLE
                            binding.middlePaginationOff.visibility = View.INVISIBLE
                            binding.rightPaginationOff.visibility = View.INVISIBLE
                            binding.leftPaginationLast.visibility = View.INVISIBLE
                            binding.middlePaginationLast.visibility = View.INVISIBLE
                            binding.rightPaginationLast.visibility = View.INVISIBLE
                        }

                        MainActivityPresentation.ONBOARDING_FILTERS -> {
                            // Going back from the last step sets the CATS text immediately without
                            // a fade. Video visibility is left as it is, since the background
                            // video already shows on both steps.
                            binding.onboardingTitle.text = getString(R.string.describe_what_would_you_like_to_see_onboarding)
                            binding.onboardingDescription.text =
                                getString(R.string.turn_your_photos_into_a_work_of_art_with_the_help_of_ai_onboarding)
                            binding.leftPagination.visibility = View.INVISIBLE
                            binding.middlePagination.visibility = View.INVISIBLE
                            binding.rightPagination.visibility = View.INVISIBLE
                            binding.leftPaginationOff.visibility = View.VISIBLE
                            binding.middlePaginationOff.visibility = View.VISIBLE
                            binding.rightPaginationOff.visibility = View.VISIBLE
                            binding.leftPaginationLast.visibility = View.INVISIBLE
                            binding.middlePaginationLast.visibility = View.INVISIBLE
                            binding.rightPaginationLast.visibility = View.INVISIBLE
                            viewModel.changePresentation(MainActivityPresentation.ONBOARDING_CATS)
                        }
                        else -> Unit
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
