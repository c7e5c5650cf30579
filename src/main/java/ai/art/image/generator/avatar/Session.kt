package ai.art.image.generator.avatar

import ai.avatar.base.SavedPreferences
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.ByteArrayOutputStream

/** The whole Authorization value for the backend: the jwt stored at sign-in, sent as it is. */
val actualAuthorisation: String
    get() = SavedPreferences.mmkv.getString("jwt", "") ?: ""

/** JPEG bytes, the type the backend's image uploads declare. */
fun Bitmap.bitmapToByteArray(): ByteArray =
    ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

/**
 * Returns false when there is no active network. True only means the network claims internet
 * capability; it is not proof that the internet is reachable.
 */
fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
