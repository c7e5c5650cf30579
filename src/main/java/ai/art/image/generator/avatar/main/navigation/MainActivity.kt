package ai.art.image.generator.avatar.main.navigation

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.Values
import ai.art.image.generator.avatar.databinding.ActivityMainBinding
import ai.art.image.generator.avatar.login.LoginActivity
import ai.art.image.generator.avatar.main.MainActivityPresentation
import ai.art.image.generator.avatar.main.SettingsActivity
import ai.art.image.generator.avatar.onboarding.OnboardingActivity
import ai.art.image.generator.avatar.subscription.CountdownTimerManager
import ai.art.image.generator.avatar.subscription.SubscriptionActivity
import ai.art.image.generator.avatar.subscription.SubscriptionV1Activity
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.avatar.base.SavedPreferences
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The launcher: onboarding on first run, then sign-in until the user has signed in, then the main
 * screen with its bottom bar (main menu, AI geek, photos, video).
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainActivityViewModel by viewModels()
    private val dataModel: DataViewModel by viewModels()
    private var timerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            !dataModel.isOnboardingPassed() -> return open(OnboardingActivity::class.java)
            SavedPreferences.mmkv.getBoolean("loginActivity", true) -> return open(LoginActivity::class.java)
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            viewModel.currentPresentationSubject.collect {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frameLayout, it.fragmentProducer.newInstance() as Fragment, "tag")
                    .commitAllowingStateLoss()
                selectTab(it)
            }
        }
        viewModel.currentSubjectMenu.observe(this) {
            viewModel.changePresentation(
                when (it) {
                    Values.aiGeekFragment -> MainActivityPresentation.AI_GEEK
                    Values.historyFragment -> MainActivityPresentation.PHOTOS
                    else -> MainActivityPresentation.MAIN_MENU
                }
            )
        }
        lifecycleScope.launch {
            viewModel.showBottom.collect { binding.readyCard.visibility = if (it) View.VISIBLE else View.GONE }
        }
        lifecycleScope.launch {
            viewModel.errorMessage.collect { if (it) viewModel.changePresentation(MainActivityPresentation.ERROR) }
        }
        dataModel.hideBottomMenuTutorial.observe(this) {
            binding.navigationTutorial.visibility = if (it) View.GONE else View.VISIBLE
        }

        binding.mainNavigation.setOnClickListener { viewModel.currentSubjectMenu.value = Values.mainMenuFragment }
        binding.aiGeekNavigation.setOnClickListener { viewModel.currentSubjectMenu.value = Values.aiGeekFragment }
        binding.photoNavigation.setOnClickListener { viewModel.currentSubjectMenu.value = Values.historyFragment }
        binding.videoNavigation.setOnClickListener { viewModel.changePresentation(MainActivityPresentation.AI_VIDEO) }
        binding.settingsButton.setOnClickListener { startActivity(Intent(this, SettingsActivity::class.java)) }
        binding.proLabel.setOnClickListener { startActivity(Intent(this, SubscriptionActivity::class.java)) }
        binding.timerLayout.setOnClickListener { startActivity(Intent(this, SubscriptionV1Activity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        if (!::binding.isInitialized) return
        // The discount offer's countdown runs once the user has closed the main paywall.
        val subscribed = viewModel.isSubscribed()
        binding.proLabel.visibility = if (subscribed) View.GONE else View.VISIBLE
        binding.timerLayout.visibility = View.GONE
        if (subscribed || !dataModel.isSubscriptionClosed()) return
        CountdownTimerManager.start(lifecycleScope)
        timerJob = lifecycleScope.launch {
            CountdownTimerManager.remainingTime.collect { remaining ->
                val running = remaining != null && remaining > 0
                binding.timerLayout.visibility = if (running) View.VISIBLE else View.GONE
                if (running) {
                    val seconds = remaining!! / 1000
                    binding.proLabelTimer.text = "%02d:%02d".format(seconds / 60, seconds % 60)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        timerJob?.cancel()
        CountdownTimerManager.stop()
    }

    private fun selectTab(presentation: MainActivityPresentation) {
        val selected = when (presentation) {
            MainActivityPresentation.AI_GEEK -> binding.aiGeekNavigation
            MainActivityPresentation.PHOTOS -> binding.photoNavigation
            MainActivityPresentation.AI_VIDEO, MainActivityPresentation.AI_VIDEO_FILTERS,
            MainActivityPresentation.AI_VIDEO_CROP -> binding.videoNavigation
            else -> binding.mainNavigation
        }
        listOf(binding.mainNavigation, binding.aiGeekNavigation, binding.photoNavigation, binding.videoNavigation)
            .forEach { it.isSelected = it == selected; it.alpha = if (it == selected) 1f else 0.5f }
    }

    private fun open(screen: Class<out Activity>) {
        startActivity(Intent(this, screen))
        finish()
    }
}
