package com.elrono.show.repository.util

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.elrono.show.repository.util.base.BaseApplication
import java.util.Locale

val Context.density get() = this.resources.displayMetrics.density

/**
 * Multiplies by display density; for example 16 dp at density 2.75 gives 44 px.
 */
fun Context.dp(dp: Float): Float {
    return dp.times(density)
}

fun dp(dp: Float): Float {
    return BaseApplication.applicationContext.dp(dp)
}

fun dp(dp: Int): Int {
    // toInt truncates rather than rounds: 5 dp at density 2.75 gives 13.75, which becomes 13.
    return BaseApplication.applicationContext.dp(dp.toFloat()).toInt()
}

val Int.dp: Int get() = BaseApplication.applicationContext.dp(this.toFloat()).toInt()

val Float.dp: Float get() = BaseApplication.applicationContext.dp(this)

/**
 * Reads boolean resources, so the result follows the resource qualifiers of the current
 * configuration.
 */
val Context.isRTL get() = this.resources.getBoolean(R.bool.isRTL)

val Context.isSmartphone get() = !this.resources.getBoolean(R.bool.isTablet)

val Context.isTablet get() = this.resources.getBoolean(R.bool.isTablet)

/**
 * Whether the activity's window shows the soft keyboard (its IME insets); a context without an
 * activity window, or any failure to read the insets, reads as not visible.
 */
val Context.isKeyboardVisible
    get() = try {
        (this as? Activity)?.window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
            ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    } catch (e: Exception) {
        false
    }

val Context.userCountry: String?
    get() {
        try {
            val tm = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            // The SIM country wins; only two-letter codes are accepted, lower-cased with Locale.US
            // so the result does not depend on the device locale.
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                return simCountry.lowercase(Locale.US)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // device is not a CDMA phone
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    return networkCountry.lowercase(Locale.US)
                }
            }
        } catch (e: Exception) {
    // squelch
        }

        // Reached when neither code is valid or when reading them throws.
        return null
    }
