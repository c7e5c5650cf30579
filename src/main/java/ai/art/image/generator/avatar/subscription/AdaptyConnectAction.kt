/*
 * Fills the subscription screen of SubscriptionActivity from a PaywallDto. run reads the product
 * at the activity's currentSubscription index and builds a period label from its subscription
 * period. It then picks a trial or a plain layout, depending on whether that product has a
 * FREE_TRIAL introductory phase, and finally sets the purchase controls' visibility from the
 * network state. Everything runs inside one try, so any exception, such as an index past the
 * product list, ends run silently and leaves the views changed so far as they are.
 */
package ai.art.image.generator.avatar.subscription

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.isNetworkAvailable
import ai.avatar.base.PaywallDto

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.adapty.models.AdaptyProductDiscountPhase
import com.elrono.show.repository.util.CustomTypefaceSpan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class AdaptyConnectAction(
    private val paywall: PaywallDto,
    private val activity: SubscriptionActivity,
) {

    fun run(scope: CoroutineScope) {
        try {
            // The cancellation check happens only at entry, so a scope that is cancelled later
            // does not stop the view updates.
            if (!scope.isActive) return

            val selectedProduct = paywall.products[activity.currentSubscription]
            val yearlyProduct = paywall.products[1]

            val periodUnit = selectedProduct.subscriptionDetails?.subscriptionPeriod?.unit
            val numberOfUnits = selectedProduct.subscriptionDetails?.subscriptionPeriod?.numberOfUnits
            var period = ""

            // A null unit becomes the string "null", and any unit other than WEEK or MONTH matches
            // no branch, so period stays empty; WEEK with 1 unit gives "1 " followed by the week
            // string.
            when (periodUnit.toString()) {
                "WEEK" -> {
                    val text = activity.getString(R.string.week)
                    period = "$numberOfUnits $text"
                }
                "MONTH" -> {
                    val text = activity.getString(R.string.month)
                    period = "$numberOfUnits $text"
                }
            }

            // This uses the same FREE_TRIAL lookup as trialPeriod below, so inside the trial
            // branch trialDays is never null.
            val trialDays =
                selectedProduct.subscriptionDetails?.introductoryOfferPhases?.firstOrNull { it.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL }?.subscriptionPeriod?.numberOfUnits
            val daysText =
                activity.getString(R.string.days)
            val daysIntro = "$trialDays $daysText"

            val yearlyTrialPeriod =
                yearlyProduct.subscriptionDetails?.introductoryOfferPhases?.firstOrNull { it.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL }?.subscriptionPeriod

            val trialPeriod =
                selectedProduct.subscriptionDetails?.introductoryOfferPhases?.firstOrNull { it.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL }?.subscriptionPeriod

            // This row depends on the product at index 1, not the selected one, so it can show
            // even when the selected product has no trial.
            activity.binding.switchLayout.visibility =
                if (yearlyTrialPeriod != null) View.VISIBLE else View.GONE

            if (trialPeriod != null) {

                activity.binding.buttonContinue.text =
                    activity.getString(R.string.try_free_trial_new)

                val thenText = activity.getString(R.string.then) + " "
                val priceText = selectedProduct.price.localizedString
                val periodText = "/" + period

                val fullText = thenText + priceText + periodText

                val spannableText = SpannableStringBuilder(fullText)
                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD), thenText.length, (thenText + priceText).length,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                activity.binding.closeButtonSubscription.visibility = View.VISIBLE

                // The !! throws if the font cannot load, which ends run through the outer catch
                // before the description is set.
                val boldTypeface = ResourcesCompat.getFont(
                    activity,
                    R.font.caros_bold
                )!!

                val annualDescription = activity.getString(
                    R.string.purple_description,
                    daysIntro,
                    "$" + selectedProduct.price.localizedString + "/" + period
                )

                val spannableString = SpannableString(annualDescription)

                // indexOf gives -1 when the price text cannot be found in the formatted
                // description; takeIf turns that into null, so no span is applied.
                val startIndex =
                    annualDescription.indexOf(selectedProduct.price.localizedString).takeIf { it >= 0 }

                startIndex?.let {
                    spannableString.setSpan(
                        CustomTypefaceSpan("Nunito-Bold", boldTypeface),
                        it,
                        it + selectedProduct.price.localizedString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                activity.binding.textSubDescription.text = spannableString

            } else {
                // With no trial, the description is one sentence made of label, price, the per
                // word and period, followed by a line break and the cancel notice.
                activity.binding.buttonContinue.text =
                    activity.getString(R.string.activate_subscribe)
                activity.binding.textSubDescription.text =
                    activity.getString(R.string.label_month_first) + " " + selectedProduct.price.localizedString + " " + activity.getString(
                        R.string.per
                    ) + " " + period + ". \n" + activity.getString(R.string.label_period_cancel)
            }

            val isNetwork = activity.isNetworkAvailable()
            // When offline, networkFrame and gifView show, and the purchase controls become
            // INVISIBLE rather than GONE, so they keep their layout space.
            activity.binding.networkFrame.visibility = if (isNetwork) View.GONE else View.VISIBLE

            activity.binding.gifView.visibility = if (!isNetwork) View.VISIBLE else View.GONE
            val purchaseVisibility = if (!isNetwork) View.INVISIBLE else View.VISIBLE

            activity.binding.termsOfUse.visibility = purchaseVisibility
            activity.binding.privacePolicy.visibility = purchaseVisibility
            activity.binding.buttonContinue.visibility = purchaseVisibility
            activity.binding.textSubDescription.visibility = purchaseVisibility
            activity.binding.labelTrial.visibility = purchaseVisibility
            activity.binding.subLabelTrial.visibility = purchaseVisibility
            activity.binding.restore.visibility = purchaseVisibility

        } catch (e: Exception) {

        }
    }
}
