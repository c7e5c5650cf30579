package ai.art.image.generator.avatar.subscription

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.Values
import ai.art.image.generator.avatar.databinding.ActivitySubscriptionV1Binding
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.art.image.generator.base.R as BaseR
import ai.avatar.base.PaywallDto

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import nl.dionsegijn.konfetti.core.Angle
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Spread
import nl.dionsegijn.konfetti.core.emitter.Emitter

/**
 * The discount offer ("offer_placement", its first product) with the countdown of
 * CountdownTimerManager; MainActivity opens it from its timer.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SubscriptionV1Activity : Hilt_SubscriptionV1Activity() {

    private lateinit var binding: ActivitySubscriptionV1Binding
    private val viewModel: SubscriptionViewModel by viewModels()
    private val viewModelMain: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionV1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            viewModel.paywallStateDiscount.collect { dto -> if (dto != null) showOffer(dto) }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                CountdownTimerManager.remainingTime.collect { showRemaining(it) }
            }
        }

        binding.buttonContinue.setOnClickListener {
            setLoading(true)
            lifecycleScope.launch {
                try {
                    viewModel.launchSubscriptionDiscount(this@SubscriptionV1Activity)
                    finish()
                } catch (e: Exception) {
                    setLoading(false)
                }
            }
        }

        binding.restore.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.restore.setOnClickListener {
            setLoading(true)
            lifecycleScope.launch {
                viewModelMain.restorePurchases()
                setLoading(false)
                val message = if (viewModelMain.isRestored()) R.string.done_toast else R.string.subscription_not_found
                Toast.makeText(this@SubscriptionV1Activity, getString(message), Toast.LENGTH_LONG).show()
            }
        }

        binding.termsOfUse.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.privacePolicy.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.termsOfUse.setOnClickListener { openLink(Values.terms) }
        binding.privacePolicy.setOnClickListener { openLink(Values.privacy) }

        binding.closeButtonSubscription.setOnClickListener { finish() }
        binding.appCompatImageButton.setOnClickListener { finish() }

        binding.konfettiView.start(
            Party(
                angle = Angle.BOTTOM,
                spread = Spread.WIDE,
                speed = 10f,
                maxSpeed = 30f,
                damping = 0.9f,
                colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                emitter = Emitter(duration = 2, TimeUnit.SECONDS).max(150),
                position = Position.Relative(0.5, 0.0)
            )
        )
    }

    // The countdown runs only while a screen shows it; MainActivity starts and stops it the same way.
    override fun onResume() {
        super.onResume()
        CountdownTimerManager.start(lifecycleScope)
    }

    override fun onPause() {
        super.onPause()
        CountdownTimerManager.stop()
    }

    /** The offer price, the regular monthly price of the main paywall struck through, and the terms line. */
    private fun showOffer(dto: PaywallDto) {
        val product = dto.products.firstOrNull() ?: return
        val price = product.price.localizedString
        val period = product.subscriptionDetails?.localizedSubscriptionPeriod.orEmpty()
        val regular = viewModel.paywallState.value?.products?.getOrNull(viewModel.monthly)?.price?.localizedString
        binding.monthBottomText.text = if (regular != null && regular != price) {
            SpannableString("$price ($regular)").apply {
                setSpan(StrikethroughSpan(), price.length + 2, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            price
        }
        binding.textSubDescription.text =
            getString(R.string.label_month_first) + " " + price + " " + getString(R.string.per) + " " + period +
                ". \n" + getString(R.string.label_period_cancel)
    }

    /** Minutes, seconds and hundredths; a finished (0) or resting (null) countdown shows zeros. */
    private fun showRemaining(remaining: Long?) {
        val ms = remaining?.coerceAtLeast(0L) ?: 0L
        binding.textTimerMin.text = "%02d".format(ms / 60_000)
        binding.textTimerSec.text = "%02d".format(ms / 1000 % 60)
        binding.textTimerMilisec.text = "%02d".format(ms % 1000 / 10)
    }

    /** Covers the screen and locks Continue while a purchase or restore runs. */
    private fun setLoading(loading: Boolean) {
        val visibility = if (loading) View.VISIBLE else View.GONE
        binding.coverConstraint.visibility = visibility
        binding.gifView.visibility = visibility
        binding.buttonContinue.isEnabled = !loading
        binding.buttonContinue.background = ContextCompat.getDrawable(
            this, if (loading) BaseR.drawable.btn_continue_off else BaseR.drawable.btn_continue
        )
    }

    private fun openLink(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, url, Toast.LENGTH_LONG).show()
        }
    }
}
