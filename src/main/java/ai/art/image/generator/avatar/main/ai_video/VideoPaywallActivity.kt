/*
 * Shows a purchase screen over a looping background video, with one of two layouts picked by
 * whether the user is already subscribed. Subscribed users get a single discounted one-video
 * purchase card. Other users get a weekly subscription option and a one-time payment option, which
 * the two option buttons toggle with animated show and hide steps. Prices and button labels come
 * from two paywall loads in a lifecycle coroutine, and setTextDescription loads the first paywall
 * again to fill the description. subscriptionChoosed records the selection that continueFlow acts
 * on; the one ExoPlayer is built in onCreate, attached to whichever player view is shown, and
 * released in onDestroy.
 */
package ai.art.image.generator.avatar.main.ai_video

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.databinding.ActivityVideoPaywallBinding
import ai.art.image.generator.avatar.onboarding.DelayOnLifecycle
import ai.art.image.generator.avatar.subscription.SubscriptionViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.avatar.base.SavedPreferences

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player.REPEAT_MODE_ALL
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout

import com.adapty.models.AdaptyProductDiscountPhase

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Hilt injects into this activity through the Hilt_VideoPaywallActivity superclass, which extends
 * the AppCompatActivity named in the annotation.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class VideoPaywallActivity : Hilt_VideoPaywallActivity() {
    // Binding object to access views in the layout
    lateinit var binding: ActivityVideoPaywallBinding

    // ExoPlayer instance for video playback
    private lateinit var player: ExoPlayer

    // Index for the chosen option (0 - weekly, 1 - one-time payment, 2 - one video for subscribed users)
    var subscriptionChoosed = 0

    // ViewModel for managing subscriptions
    val viewModel: SubscriptionViewModel by viewModels()

    // ViewModel for managing the main activity
    val viewModelMain: MainActivityViewModel by viewModels()

    // Text for the subscribe button
    private var buttonText = ""
    /**
     * Builds the layout for the user's subscription state, wires every click handler, then starts
     * the price load; the views stay usable while prices load, so handlers can run before the
     * coroutine below has filled buttonText or the price fields.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPaywallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built before the branch because both layouts attach this one player, and onDestroy needs
        // it initialized.
        player = ExoPlayer.Builder(this).build()

        // If user is subscribed
        if (viewModelMain.isSubscribed()) {

            // Logs the subscribers' paywall event
            viewModel.paywall50Product()

            // subscription() sets up the premium layout first, so the description text set on the
            // next line is what stays shown.
            subscription()
            binding.textSubDescription.text = getString(R.string.text_one_video_buy)

            // An android.resource URI built from the package name and a raw resource id lets
            // ExoPlayer read the bundled video file.
            val videoUri =
                Uri.parse("android.resource://" + packageName + "/" + R.raw.subscribed_video)
            val mediaItem = MediaItem.Builder().setUri(videoUri).build()
            // Controls are turned off so taps on the video show no playback UI; REPEAT_MODE_ALL
            // below keeps the single item looping.
            binding.playerViewTrial.useController = false
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true
            player.repeatMode = REPEAT_MODE_ALL
            binding.playerViewTrial.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            binding.playerViewTrial.player = player
            binding.playerViewTrial.controllerAutoShow = false
        }
        // If user is not subscribed
        else {
            // Logs the regular paywall event instead of the subscribers' one
            viewModel.paywallProduct()
            // Only the view that notSubscription makes visible gets the player; playerViewTrial
            // stays detached in this branch.
            notSubscription()

            val videoUri =
                Uri.parse("android.resource://" + packageName + "/" + R.raw.paywal_exp)
            val mediaItem = MediaItem.Builder().setUri(videoUri).build()

            binding.playerView.useController = false
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true
            player.repeatMode = REPEAT_MODE_ALL
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            binding.playerView.player = player
            binding.playerView.controllerAutoShow = false


            // Starts its own coroutine, so the description fills in later, once the weekly product
            // has loaded.
            setTextDescription()

        }

        // Setting the gradient for the premium text
        binding.screenLabelPremium.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Runs only after layout, because width is 0 before measuring and a gradient
                    // from 0 to 0 would give no visible color change.
                    binding.screenLabelPremium.paint.shader = LinearGradient(
                        0f, 0f,
                        binding.screenLabelPremium.width.toFloat(), 0f,
                        intArrayOf(
                            Color.parseColor("#FC00FF"),
                            Color.parseColor("#00DBDE")
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                    // Removing the listener after the first pass keeps the shader from being
                    // rebuilt on every layout; a later width change keeps the first gradient.
                    binding.screenLabelPremium.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
        // Setting the gradient for the screen label
        binding.screenLabel.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Same width-dependent gradient setup as the premium label, for the label of the
                // unsubscribed layout.
                override fun onGlobalLayout() {
                    binding.screenLabel.paint.shader =
                        LinearGradient(
                            0f,
                            0f,
                            binding.screenLabel.width.toFloat(),
                            0f,
                            intArrayOf(
                                Color.parseColor("#FC00FF"),
                                Color.parseColor("#00DBDE")
                            ),
                            null,
                            Shader.TileMode.CLAMP
                        )
                    binding.screenLabel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )

        // Initially hiding certain views
        binding.imageView10.visibility = View.GONE
        // These lines undo the VISIBLE set by notSubscription, so an unsubscribed user starts on
        // the weekly selection with the one-time discount views hidden.
        binding.off.visibility = View.GONE
        binding.imageView9.visibility = View.GONE
        binding.textviewsec.visibility = View.GONE
        binding.imageView8.visibility = View.GONE
        binding.textView48.visibility = View.GONE

        binding.spaceLayout.visibility = View.GONE

        // Both option buttons are disabled until the delay ends, so a second tap cannot interleave
        // this handler's delayed steps with the one-time handler's steps.
        binding.weeklySubscriptionButton.setOnClickListener {
            binding.weeklySubscriptionButton.isClickable = false
            binding.weeklySubscriptionButton.isEnabled = false
            binding.oneTimePaymentButton.isClickable = false
            binding.oneTimePaymentButton.isEnabled = false
            // Reloads the weekly description, because the one-time handler overwrote
            // textSubDescription with the one-video text.
            setTextDescription()

            // Delay for processing on the lifecycle
            with(DelayOnLifecycle) {
                binding.weeklySubscriptionButton.delayOnLifecycle(1000) {
                    binding.weeklySubscriptionButton.isClickable = true
                    binding.weeklySubscriptionButton.isEnabled = true
                    binding.oneTimePaymentButton.isClickable = true
                    binding.oneTimePaymentButton.isEnabled = true
                }
            }


            // collapse here is paired with expand in the one-time handler.
            binding.offf.collapse()
            with(DelayOnLifecycle) {
                // The discount views hide after a short delay, while the one-time handler shows
                // them after 100, so the two sequences step in opposite directions.
                binding.imageView10.delayOnLifecycle(150) {
                    binding.imageView10.visibility = View.GONE
                    binding.off.visibility = View.GONE
                    binding.imageView9.visibility = View.GONE
                    binding.textviewsec.visibility = View.GONE
                    binding.imageView8.visibility = View.GONE
                    binding.textView48.visibility = View.GONE
                }
            }
            binding.spaceLayout.visibility = View.GONE
            with(DelayOnLifecycle) {
                binding.imageView10.delayOnLifecycle(1000) {
                    // buttonText is empty until the product coroutine assigns it, so a tap before
                    // loading finishes sets a blank button.
                    binding.buttonContinue.text = buttonText
                    binding.screenLabel.visibility = View.VISIBLE
                    binding.screenDescription.visibility = View.VISIBLE
                }
            }



            // Selecting the weekly subscription
            subscriptionChoosed = 0
            binding.weeklySubscription.background = ContextCompat.getDrawable(this,
                ai.art.image.generator.base.R.drawable.selected_video
            )
            binding.oneTimePayment.background = ContextCompat.getDrawable(this,
                ai.art.image.generator.base.R.drawable.unselected_video
            )
        }

        // Mirror of the weekly handler: lock both buttons, expand, show the discount views, and
        // set subscriptionChoosed to 1 at once.
        binding.oneTimePaymentButton.setOnClickListener {
            binding.oneTimePaymentButton.isClickable = false
            binding.oneTimePaymentButton.isEnabled = false
            binding.weeklySubscriptionButton.isClickable = false
            binding.weeklySubscriptionButton.isEnabled = false

            // Delay for processing on the lifecycle
            with(DelayOnLifecycle) {
                binding.oneTimePaymentButton.delayOnLifecycle(1000) {
                    binding.oneTimePaymentButton.isClickable = true
                    binding.oneTimePaymentButton.isEnabled = true
                    binding.weeklySubscriptionButton.isClickable = true
                    binding.weeklySubscriptionButton.isEnabled = true
                }
            }

            binding.offf.expand()
            // Set right away here, while the weekly handler restores buttonText only after its
            // delay.
            binding.buttonContinue.text = getString(R.string.one_video_payment)

            // Selecting the one-time payment
            subscriptionChoosed = 1
            binding.weeklySubscription.background = ContextCompat.getDrawable(this,
                ai.art.image.generator.base.R.drawable.unselected_video
            )
            binding.oneTimePayment.background = ContextCompat.getDrawable(this,
                ai.art.image.generator.base.R.drawable.selected_video
            )
            // Delay for processing on the lifecycle
            with(DelayOnLifecycle) {
                // The discount views come back after the delay, hidden again by the weekly handler
                // after its own 150 delay.
                binding.imageView10.delayOnLifecycle(100) {
                    binding.imageView10.visibility = View.VISIBLE
                    binding.off.visibility = View.VISIBLE
                    binding.imageView9.visibility = View.VISIBLE
                    binding.textviewsec.visibility = View.VISIBLE
                    binding.imageView8.visibility = View.VISIBLE
                    binding.textView48.visibility = View.VISIBLE
                }
            }
            // The weekly labels hide at once; the weekly handler brings them back after its 1000
            // delay.
            binding.screenLabel.visibility = View.GONE
            binding.screenDescription.visibility = View.GONE

            // Overwritten again by setTextDescription on the next weekly tap.
            binding.textSubDescription.setText(getString(R.string.text_one_video_buy))

        }

        // Navigate back
        binding.backButton.setOnClickListener {
            finish()
        }

        // Load subscription data and set up UI components
        lifecycleScope.launch {
            try {
                // The two loads run one after the other; an exception from either skips every view
                // update below.
                val videoPaywall = viewModel.getSubscriptionDetailsWD()
                val discountVideoPaywall = viewModel.getSubscriptionDetailsVideo()


                // After the suspending loads, this stops the work if lifecycleScope was cancelled,
                // for example because the activity was destroyed.
                if (!isActive) return@launch

                // Index layout used: the first paywall holds the weekly product at 0 and the
                // full-price one-video product at 1, the second holds the discounted one-video
                // product at 0; a shorter list throws, and the catch below skips the rest.
                val weeklyProduct = videoPaywall.products[0]
                val oneVideoLowProduct = discountVideoPaywall.products[0]
                val oneVideoProduct = videoPaywall.products[1]

                // Weekly
                subscriptionChoosed = 0
                // subscriptionDetails is nullable, so a product without it makes the concatenation
                // print the text null, as in null followed by the access string.
                binding.timeAccess.text =
                    weeklyProduct.subscriptionDetails?.localizedSubscriptionPeriod + " " + getString(R.string.access)
                binding.period.text =
                    weeklyProduct.subscriptionDetails?.localizedSubscriptionPeriod
                // The trailing slash joins the period view, so a price of 4.99 and a period of 1
                // week read as 4.99/ then 1 week.
                binding.price.text = weeklyProduct.price.localizedString + "/"
                binding.priceOneTime.visibility = View.GONE
                // Full one-video price by default; subscribed users get the discounted price at
                // the branch further down.
                binding.priceOneTimeLow.text =
                    oneVideoProduct.price.localizedString


                // Button text
                buttonText =
                    if (weeklyProduct.subscriptionDetails?.introductoryOfferPhases?.find { it.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL }?.subscriptionPeriod != null)
                        // Example: a weekly product whose intro phases include a FREE_TRIAL phase
                        // with a subscription period gets week_payment; no phases, or only paid
                        // phases, gives activate_subscribe.
                        getString(R.string.week_payment)
                    else
                        getString(R.string.activate_subscribe)

                // buttonText is also stored for the weekly handler, which puts it back on the
                // button after switching from the one-time option.
                binding.buttonContinue.text = buttonText
                binding.termsOfUse.visibility = View.VISIBLE
                binding.privacePolicy.visibility = View.VISIBLE
                binding.buttonContinue.visibility = View.VISIBLE
                // gifView is hidden once prices are shown; the restore handler shows it again.
                binding.gifView.visibility = View.GONE
                binding.textSubDescription.visibility = View.VISIBLE
                binding.period.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
                // The full one-video price is shown in parentheses and struck through next to the
                // discounted price on the following line.
                binding.priceOld.text = "(" + oneVideoProduct.price.localizedString + ")"
                // setPaintFlags replaces the flags, so only strike-through remains on this view.
                binding.priceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                // Comes from the second paywall, which is the only place this discounted price is
                // read.
                binding.priceActual.text = oneVideoLowProduct.price.localizedString




                // Additional logic for subscribed users
                if (viewModelMain.isSubscribed()) {
                       // Until this runs, subscriptionChoosed stays 0 for subscribed users too, so
                       // a continue tap before prices load sees the weekly index.
                       subscriptionChoosed = 2
                       // Replaces the full price set above with the discounted one, since
                       // subscribed users only see the discounted card.
                       binding.priceOneTimeLow.text =
                          oneVideoLowProduct.price.localizedString
                       // Repeats the hiding done by subscription() after the weekly defaults
                       // above.
                       binding.imageView10.visibility = View.GONE
                       binding.off.visibility = View.GONE
                       binding.or.visibility = View.GONE
                       binding.constraintLayout5.visibility = View.GONE
                       binding.constraintLayout4.visibility = View.GONE
                       binding.weeklySubscription.visibility = View.GONE
                       // Overrides the buttonText assigned earlier for subscribed users.
                       binding.buttonContinue.text = getText(R.string.buy_one_ai_video)

                }


            } catch (e: Exception) {

            }
        }

        // Underline the links
        binding.termsOfUse.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Assigning the flag replaces any other paint flags.
        binding.privacePolicy.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Same underline-only flag as the two links.
        binding.restore.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Handle the "Restore" button click
        binding.restore.setOnClickListener {
            // The cover view and gifView stay visible until the restore flow changes them; this
            // handler never hides them.
            binding.coverConstraint.visibility = View.VISIBLE
            binding.gifView.visibility = View.VISIBLE

            // The continue button is disabled with its off background so a purchase cannot start
            // during restore; restorePurchasesAndReport enables it again.
            binding.buttonContinue.isEnabled = false
            binding.buttonContinue.background = ContextCompat.getDrawable(this,
                ai.art.image.generator.base.R.drawable.btn_continue_off
            )
            // Restore runs in lifecycleScope, so leaving the screen cancels it along with the
            // activity.
            lifecycleScope.launch { restorePurchasesAndReport() }
        }

        // Handle the "Terms of Use" click
        binding.termsOfUse.setOnClickListener {
            // Opens the link in whatever app handles ACTION_VIEW for the URI; the paywall stays
            // under it in the back stack.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-legal.example/termsofuse"))
            startActivity(intent)
        }

        // Handle the "Privacy Policy" click
        binding.privacePolicy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-legal.example/privacy"))
            startActivity(intent)
        }


        // Written on every onCreate, including recreation after a configuration change; apply
        // commits asynchronously.
        SavedPreferences.mmkv.edit().putBoolean("afterVideoPaywall", true).apply()

        binding.privacePolicy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        binding.termsOfUse.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

        // Handle the "Continue" button click
        binding.buttonContinue.setOnClickListener {
            // Purchase handling for the current subscriptionChoosed value takes place in
            // continueFlow.
            lifecycleScope.launch {
                // this is the launched coroutine's scope, so continueFlow runs under
                // lifecycleScope and is cancelled with the activity.
                continueFlow(this)
            }
        }

    }

    /**
     * Layout for subscribed users: shows the premium label, description and one-time card in
     * playerViewTrial's layout, and hides every weekly and discount view; onCreate calls it before
     * the player is attached.
     */
    private fun subscription() {
        binding.playerViewTrial.visibility = View.VISIBLE
        binding.playerView.visibility = View.GONE

        // Update button's text
        binding.buttonContinue.text = getText(R.string.buy_one_ai_video)

        // Show the premium elements and hide the subscription options
        binding.screenLabelPremium.visibility = View.VISIBLE
        // These are the same premium views that notSubscription hides, so the two methods fully
        // switch between layouts.
        binding.descriptionPremium.visibility = View.VISIBLE
        binding.cardOneTime.visibility = View.VISIBLE
        binding.playerView.visibility = View.GONE
        binding.screenLabel.visibility = View.GONE
        binding.screenLabel.visibility = View.GONE
        binding.imageView10.visibility = View.GONE
        binding.off.visibility = View.GONE
        binding.imageView9.visibility = View.GONE
        binding.textviewsec.visibility = View.GONE
        binding.imageView8.visibility = View.GONE
        binding.textView48.visibility = View.GONE
        binding.spaceLayout.visibility = View.GONE
        // Hiding both option cards leaves the option button handlers without visible targets in
        // this layout.
        binding.weeklySubscription.visibility = View.GONE
        binding.oneTimePayment.visibility = View.GONE
        binding.or.visibility = View.GONE
        binding.constraintLayout5.visibility = View.GONE
        binding.constraintLayout4.visibility = View.GONE
        binding.screenDescription.visibility = View.GONE
    }

    // Useful when user is not subscribed to show relevant UI
    private fun notSubscription() {
        binding.playerView.visibility = View.VISIBLE
        binding.playerViewTrial.visibility = View.GONE
        binding.screenLabelPremium.visibility = View.GONE
        binding.descriptionPremium.visibility = View.GONE
        binding.cardOneTime.visibility = View.GONE
        binding.playerView.visibility = View.VISIBLE
        binding.screenLabel.visibility = View.VISIBLE
        binding.screenLabel.visibility = View.VISIBLE
        binding.imageView10.visibility = View.VISIBLE
        binding.off.visibility = View.VISIBLE
        binding.imageView9.visibility = View.VISIBLE
        binding.textviewsec.visibility = View.VISIBLE
        binding.imageView8.visibility = View.VISIBLE
        binding.textView48.visibility = View.VISIBLE
        binding.spaceLayout.visibility = View.VISIBLE
        binding.weeklySubscription.visibility = View.VISIBLE
        binding.oneTimePayment.visibility = View.VISIBLE
        binding.or.visibility = View.VISIBLE
        binding.constraintLayout5.visibility = View.VISIBLE
        binding.constraintLayout4.visibility = View.VISIBLE
        binding.screenDescription.visibility = View.VISIBLE
    }

    // Useful to set the description text for subscription
    private fun setTextDescription() {
        lifecycleScope.launch {
            try {
                val videoPaywall = viewModel.getSubscriptionDetailsWD()

                // As in onCreate, stops the updates if the scope was cancelled while the load was
                // suspended.
                if (!isActive) return@launch

                val weeklyProduct = videoPaywall.products[0]

                // find takes the first FREE_TRIAL intro phase; a product with no intro phases, or
                // none marked free trial, gives null.
                val freeTrialPeriod =
                    weeklyProduct.subscriptionDetails?.introductoryOfferPhases?.find { it.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL }?.localizedSubscriptionPeriod

                // Example: a 3-day trial sets textView45 to the trial period plus
                // free_trial_for_free, and the description wraps the trial period, the weekly
                // price and the weekly period in the first_label_week strings.
                if (freeTrialPeriod != null) {
                    binding.textView45.text =
                        freeTrialPeriod + " " + getString(R.string.free_trial_for_free)
                    binding.textSubDescription.text =
                        getString(R.string.first_label_week) + " " + freeTrialPeriod + " " + getString(R.string.first_label_week2) + " " + weeklyProduct.price.localizedString + " " + getString(
                            R.string.per
                        ) + " " + weeklyProduct.subscriptionDetails?.localizedSubscriptionPeriod + getString(R.string.first_label_week3)
                } else {
                    // Without a trial, the label falls back to premium and the description gives
                    // price per period followed by the cancellation text on a new line.
                    binding.textView45.text = getString(R.string.premium)
                    binding.textSubDescription.text =
                        getString(R.string.label_month_first) + " " + weeklyProduct.price.localizedString + " " + getString(
                            R.string.per
                        ) + " " + weeklyProduct.subscriptionDetails?.localizedSubscriptionPeriod + ". \n" + getString(
                            R.string.label_period_cancel
                        )
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Frees the player built in onCreate; the player views keep their reference, but the activity
     * is ending.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        player.stop()
    }

}
