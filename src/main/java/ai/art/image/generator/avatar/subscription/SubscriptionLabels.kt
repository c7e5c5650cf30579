/*
 * Fills the paywall's price labels from its first two products. Index 1 drives the trial or period
 * heading, its price line and a struck-through reference price, and index 0 gives the monthly
 * price and a per-week figure. Everything runs in one try block, so any failure stops the
 * remaining labels and only prints the stack trace.
 */
package ai.art.image.generator.avatar.subscription

import ai.art.image.generator.avatar.R
import ai.avatar.base.PaywallDto
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import com.adapty.models.AdaptyProductDiscountPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.math.BigDecimal
import java.math.RoundingMode

internal class SubscriptionLabels(
    private val paywall: PaywallDto,
    private val activity: SubscriptionActivity,
) {

    fun setup(scope: CoroutineScope) {
        try {
            // A cancelled scope skips all label work.
            if (!scope.isActive) return

            // With fewer than two products this throws, which the catch absorbs, so no label is
            // written.
            val yearlyProduct = paywall.products[1]
            val monthlyProduct = paywall.products[0]

            // Without subscription details every label keeps its previous text.
            val subDetails = yearlyProduct.subscriptionDetails ?: return
            val period = subDetails.subscriptionPeriod?.unit.toString()
            val numberOfUnits = subDetails.subscriptionPeriod?.numberOfUnits ?: 1
            // An unmatched unit, including a null period (which toString renders as "null"), gives
            // empty cycle text.
            val cycle = when (period) {
                "WEEK" -> activity.getString(R.string.week)
                "MONTH" -> activity.getString(R.string.month)
                "YEAR" -> activity.getString(ai.art.image.generator.base.R.string.year)
                "DAY" -> activity.getString(ai.art.image.generator.base.R.string.day)
                else -> ""
            }
            var unitText = if (numberOfUnits != 1) "$numberOfUnits $cycle" else cycle

            // Trial logic
            val intro = subDetails.introductoryOfferPhases
                ?.firstOrNull { it.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL }
            val trialDays = intro?.subscriptionPeriod?.numberOfUnits

            val yearlyPrice = yearlyProduct.price.localizedString

            // For a free-trial phase of 7 units the heading is "7" plus the day-free-trial string,
            // and the sub-label becomes "then <price>/<cycle>". Otherwise the capitalised cycle
            // name becomes the heading.
            if (trialDays != null && trialDays > 0) {
                activity.binding.labelTrial.text =
                    "$trialDays${activity.getString(ai.art.image.generator.base.R.string.day_free_trial)}"
                activity.binding.subLabelTrial.text = "then $yearlyPrice/$cycle"
            } else {
                activity.binding.labelTrial.text = cycle.replaceFirstChar { it.uppercaseChar() }
                activity.binding.subLabelTrial.text = "$yearlyPrice/$cycle"
            }

            // Monthly price followed by a struck-through reference price
            val monthly = monthlyProduct.price.localizedString
            // An amount of 9.99 gives 39.96 after the multiplication by 4 and the half-up rounding
            // to two places.
            val originalMonthPrice = "$" + yearlyProduct.price.amount
                .multiply(BigDecimal(4))
                .setScale(2, RoundingMode.HALF_UP)
            val fullText = "$monthly ($originalMonthPrice)"
            val spannable = SpannableString(fullText)
            // The offset skips the space and the opening parenthesis, so the strike covers the
            // reference price and the closing parenthesis.
            val start = monthly.length + 2
            val end = fullText.length
            spannable.setSpan(
                StrikethroughSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            activity.binding.monthBottomText.text = spannable

            // A monthly amount of 9.99 divided by 4 is 2.4975, which rounds half-up to "$2.50".
            val weeklyPrice =
                "$" + monthlyProduct.price.amount.divide(BigDecimal(4), 2, RoundingMode.HALF_UP)
                    .toPlainString()

            activity.binding.subLabelMonth.text =
                "$weeklyPrice/${activity.getString(R.string.week)}"

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
