/*
 * Tracks whether the user holds an active subscription by combining Google Play Billing with the
 * Adapty SDK, and caches the result in preference keys. initialize opens a BillingClient; only
 * when setup succeeds does it activate Adapty, load the profile, raise isAdaptyInitialized and
 * check status, and getPaywall and restorePurchases refuse to run until that flag is true.
 * Purchase, reload, restore and status checks each read the "premium" and "video_with_discount"
 * access levels and write ":customer:premium" and, except in the status check, "accessLevels".
 * Callback-based SDK calls are wrapped in continuations so callers can suspend on them. getUserId
 * and updateProfile expect "idSha" to be stored first, for example by generateRandomSHA256.
 */
package ai.avatar.base

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.adapty.Adapty
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyProfileParameters
import com.adapty.utils.AdaptyResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A single instance is shared through Hilt, so the flows and the coroutine scope below are shared
 * by every caller.
 */
@Singleton
class PurchaseService @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Only generateRandomSHA256 writes this field; every other method reads the id back from the
     * "idSha" preference instead.
     */
    private var idSha: String = ""

    // Uncaught coroutine errors are swallowed
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { coroutineContext, throwable ->
    })

    /**
     * In the shown code this only ever goes from false to true, through the "tester_key"
     * preference; nothing here resets it to false.
     */
    val isSubscribed = MutableStateFlow(false)

    /**
     * Set to true only after initialize has activated Adapty and reloaded the profile without an
     * exception.
     */
    private val _isAdaptyInitialized = MutableStateFlow(false)

    /**
     * Read-only view of the flag above, so callers outside this class cannot change it.
     */
    val isAdaptyInitialized: StateFlow<Boolean> = _isAdaptyInitialized.asStateFlow()

    /**
     * Builds a new id each time it is called, stores it and returns it, replacing any earlier
     * "idSha" value.
     */
    fun generateRandomSHA256(): String {

        // Generate a random UUID string
        val randomString = UUID.randomUUID().toString()

        // Initialize MessageDigest with SHA-256
        val digest = MessageDigest.getInstance("SHA-256")

        // Hash the random string
        val hashBytes = digest.digest(randomString.toByteArray(StandardCharsets.UTF_8))

        // Convert the hash to a hexadecimal string
        val binaryString = hashBytes.joinToString("") { "%02x".format(it) }
        // SHA-256 gives 32 bytes, which is 64 hex characters, so taking the first 19 never goes
        // out of range; nextInt(0, 100) excludes 100, so the suffix runs from 0 to 99, as in
        // "AMUSE_" + 19 hex chars + "_7".
        idSha = "AMUSE_" + binaryString.substring(0, 19) + "_" + Random.nextInt(0, 100)
        // Persisted under "idSha", the key that getUserId and updateProfileImpl later read and
        // dereference with !!.
        SavedPreferences.mmkv.edit().putString("idSha", idSha).apply()

        // Return the stored ID, e.g. "AMUSE_<19 hex chars>_<0..99>"
        return idSha

    }

    /**
     * Call once at startup with the customer id; the Adapty-dependent methods below stay
     * unavailable until the asynchronous setup here finishes.
     */
    fun initialize(userId: String) {
        // The tester flag marks the user as subscribed right away, before any billing or Adapty
        // work happens.
        if (SavedPreferences.mmkv.getBoolean("tester_key", false))
            isSubscribed.value = true
        // Removes every double quote, so an id passed as "\"u123\"" reaches Adapty as u123.
        val userIdPropertyForAdapty = userId.replace("\"", "")

        // The purchase listener ignores its updates; purchases in this class go through
        // Adapty.makePurchase instead.
        val billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { billingResult, purchases -> }
            .build()
        // Connection is asynchronous; the outcome arrives in one of the two callbacks below.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Adapty is activated only on an OK response; any other code shows the billing
                // debug message in a toast, and the initialized flag stays false.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // BillingClient is ready for transactions
                    Adapty.activate(
                        context,
                        "YOUR_ADAPTY_PUBLIC_KEY",
                        customerUserId = userIdPropertyForAdapty
                    )
                    // Runs on the main dispatcher; the flag is raised only after
                    // reloadPurchaserInfo returns, so if it throws, getPaywall and
                    // restorePurchases keep failing with IllegalStateException.
                    scope.launch {
                        try {
                            reloadPurchaserInfo()
                            _isAdaptyInitialized.value = true
                            // Runs after the flag is set and updates ":customer:premium" from a
                            // second profile fetch in the background.
                            checkSubscriptionStatus()
                        } catch (e: Exception) {
                            // Errors are ignored
                        }
                    }
                } else {
                    // BillingClient is not ready for transactions
                    Toast.makeText(
                        context,
                        "Billing unavailable: " + billingResult.debugMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Only a toast is shown here; no reconnection is attempted by this listener.
            override fun onBillingServiceDisconnected() {
                // Disconnected from the BillingClient service
                Toast.makeText(
                    context,
                    "Billing service disconnected",
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Suspends until Adapty reports the purchase outcome; returns Unit on success and throws on
     * failure or on a null profile.
     */
    suspend fun purchaseProduct(activity: AppCompatActivity, product: AdaptyPaywallProduct) =
        suspendCoroutine {
            Adapty.makePurchase(
                activity,
                product,
                null
            ) { result ->
                    when (result) {
                        is AdaptyResult.Success -> {
                            // A null profile is treated as a cancelled purchase further down.
                            val profile = result.value
                            if (profile != null) {
                                val isTester = profile.accessLevels["premium"]?.isActive
                                // Writes ":customer:premium" as true when either "premium" or
                                // "video_with_discount" is active, and false when neither is.
                                if (isTester != true) {
                                    // If not active, check another access level (e.g., "video_with_discount")
                                    if (profile.accessLevels["video_with_discount"]?.isActive == true) {
                                        SavedPreferences.mmkv.edit().putBoolean(":customer:premium", true).apply()
                                    } else {
                                        // If neither is active, default to false
                                        SavedPreferences.mmkv.edit().putBoolean(":customer:premium", false).apply()
                                        SavedPreferences.mmkv.edit().putString("accessLevels", "premium").apply()
                                    }
                                } else {
                                    // If the first level is active, set to true
                                    SavedPreferences.mmkv.edit().putBoolean(":customer:premium", true).apply()
                                }

                                // Additional logic for "premium" and "video_with_discount"
                                if (profile.accessLevels["premium"]?.isActive == true) {
                                    SavedPreferences.mmkv.edit().putString("accessLevels", "premium").apply()
                                }
                                // Runs after the "premium" write, so when both levels are active
                                // "accessLevels" ends up as "video_with_discount".
                                if (profile.accessLevels["video_with_discount"]?.isActive == true) {
                                    SavedPreferences.mmkv.edit().putString("accessLevels", "video_with_discount").apply()
                                }

                                // The caller resumes right away; the profile refresh that follows
                                // runs in the background, and its failures are ignored.
                                it.resume(Unit)
                                scope.launch {
                                    try {
                                        reloadPurchaserInfo()
                                    } catch (e: Exception) {
                                        // Errors are ignored
                                    }
                                }
                            } else {
                                // If profile is null, handle cancellation
                                it.resumeWithException(CancellationException())
                            }
                        }
                        is AdaptyResult.Error -> {
                            val error = result.error
                            // Handle specific errors
                            if (error.adaptyErrorCode == AdaptyErrorCode.BILLING_SERVICE_UNAVAILABLE ||
                                error.adaptyErrorCode == AdaptyErrorCode.BILLING_UNAVAILABLE) {
                                // Both billing-unavailable codes are wrapped in
                                // DeviceIsNotPreparedException, so callers can tell device billing
                                // problems apart from other Adapty errors.
                                it.resumeWithException(DeviceIsNotPreparedException(error))
                            } else {
                                // Every other error is thrown to the caller as the Adapty error
                                // itself.
                                it.resumeWithException(result.error)
                            }
                        }
                    }
                }
        }


    /**
     * Fetches the current profile, stores the derived premium flag and access level, and returns
     * the profile; throws the Adapty error on failure.
     */
    suspend fun reloadPurchaserInfo(): AdaptyProfile {
        return suspendCoroutine { continuation ->
            Adapty.getProfile { result ->
                when (result) {
                    is AdaptyResult.Success -> {
                        val profile = result.value // AdaptyProfile

                        val isTester = profile.accessLevels["premium"]?.isActive
                        // If neither level is active, the flag becomes false and "accessLevels"
                        // becomes "none"; otherwise the flag is true.
                        if (isTester != true) {
                            // If not active, check another access level (e.g., "video_with_discount")
                            if (profile.accessLevels["video_with_discount"]?.isActive == true) {
                                SavedPreferences.mmkv.edit().putBoolean(":customer:premium", true).apply()
                            } else {
                                // If neither is active, default to false
                                SavedPreferences.mmkv.edit().putBoolean(":customer:premium", false).apply()
                                SavedPreferences.mmkv.edit().putString("accessLevels", "none").apply()
                            }
                        } else {
                            // If the first level is active, set to true
                            SavedPreferences.mmkv.edit().putBoolean(":customer:premium", true).apply()
                        }

                        // Additional logic for specific access levels like "premium"
                        if (profile.accessLevels["premium"]?.isActive == true) {
                            SavedPreferences.mmkv.edit().putString("accessLevels", "premium").apply()
                        }
                        // Checked last, so if both levels are active the stored value is
                        // "video_with_discount", not "premium".
                        if (profile.accessLevels["video_with_discount"]?.isActive == true) {
                            SavedPreferences.mmkv.edit().putString("accessLevels", "video_with_discount").apply()
                        }
                        continuation.resume(profile)
                    }
                    is AdaptyResult.Error -> {
                        continuation.resumeWithException(result.error)
                    }
                }
            }

            // Additional tester handling
            if (SavedPreferences.mmkv.getBoolean("tester_key", false))
                // This check is outside the getProfile callback, so it runs in the suspend block
                // whatever the profile result turns out to be.
                isSubscribed.value = true
        }
    }
    /**
     * Loads a paywall by id, then its products, and returns both together; the second request
     * starts only after the first succeeds.
     */
    suspend fun getPaywall(
        id: String = "default",
        autoLogShowing: Boolean = true
    ): PaywallDto {
        // Cancellable, so each resume below first checks isActive and does nothing once the caller
        // has been cancelled.
        return suspendCancellableCoroutine { continuation ->
            if (!isAdaptyInitialized.value) {
                // Fails at once, without calling Adapty, if initialize has not finished.
                continuation.resumeWithException(
                    IllegalStateException(
                        "Adapty is not initialized. Make sure to call PurchaseService.initialize(userId) before using getPaywall()."
                    )
                )
                return@suspendCancellableCoroutine
            }

            Adapty.getPaywall(id) { paywallResult ->
                when (paywallResult) {
                    is AdaptyResult.Success -> {
                        val paywall = paywallResult.value

                        // Fetch paywall products after retrieving the paywall
                        Adapty.getPaywallProducts(paywall) { productsResult ->
                            when (productsResult) {
                                is AdaptyResult.Success -> {
                                    // PaywallDto is built only once both the paywall and its
                                    // products have arrived.
                                    if (continuation.isActive) {
                                        val products = productsResult.value
                                        val paywallDto = PaywallDto(paywall, products)
                                        continuation.resume(paywallDto)
                                    }
                                }
                                is AdaptyResult.Error -> {
                                    if (continuation.isActive) continuation.resumeWithException(productsResult.error)
                                }
                            }
                        }
                    }
                    is AdaptyResult.Error -> {
                        if (continuation.isActive) continuation.resumeWithException(paywallResult.error)
                    }
                }
            }
        }
    }

    /**
     * The Firebase id is fetched first because it is passed into the profile parameters that are
     * then sent to Adapty.
     */
    suspend fun updateProfile() {
        val firebaseInstanceID = getFirebaseInstanceId()
        updateProfileImpl(firebaseInstanceID)
    }

    /**
     * Returns null instead of throwing when the task fails, so the profile update still goes ahead
     * without that id.
     */
    private suspend fun getFirebaseInstanceId(): String? {
        return suspendCoroutine { continuation ->
            FirebaseAnalytics.getInstance(context).appInstanceId.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resume(task.result)
                } else {
                    continuation.resume(null)
                }
            }
        }
    }

    private suspend fun updateProfileImpl(firebaseInstanceID: String?) {
        return suspendCoroutine { continuation ->
            AdaptyProfileParameters.Builder()
                .withFacebookAnonymousId(AppEventsLogger.getAnonymousAppDeviceGUID(context))
                .apply {
                    firebaseInstanceID?.let { withFirebaseAppInstanceId(it) }
                    val appsflyerID = SavedPreferences.mmkv.getString("idSha", null)
                    // Both values come from the same "idSha" key; the !! here throws if that key
                    // was never stored.
                    val adaptyId = SavedPreferences.mmkv.getString("idSha", null)!!
                    // A stored but empty id adds neither analytics user id.
                    if (appsflyerID != null && appsflyerID.isNotEmpty()) {
                        val appsFlyerIdWithoutQuotes = appsflyerID.replace("\"", "")
                        val adaptyIdWithoutQuotes = adaptyId.replace("\"", "")
                        // The same quote-stripped "idSha" value is sent as both the Amplitude and
                        // the Mixpanel user id.
                        withAmplitudeUserId(appsFlyerIdWithoutQuotes)
                        withMixpanelUserId(adaptyIdWithoutQuotes)
                    }

                    val usersNameAmuse = SavedPreferences.mmkv.getString("usersName", null)
                    val usersEmailAmuse = SavedPreferences.mmkv.getString("usersEmail", null)
                    if (usersEmailAmuse != null) {
                        withEmail(usersEmailAmuse)
                    }
                    if (usersNameAmuse != null) {
                        // Splits on single spaces: "Ana Maria Lopez" gives first name "Ana" and
                        // last name "Maria Lopez"; a one-word name sets only the first name.
                        var usersNameAmuseList = usersNameAmuse.split(" ").toMutableList()
                        // split always returns at least one element, so a first name is always
                        // set, and an empty stored name gives an empty first name.
                        if (usersNameAmuseList.isNotEmpty()) {
                            withFirstName(usersNameAmuseList[0])
                        }
                        if (usersNameAmuseList.size > 1) {
                            usersNameAmuseList.removeFirst()
                            withLastName(usersNameAmuseList.joinToString(" "))
                        }
                    }
                }
                .build().also {
                    // The callback resumes on any outcome, so the caller never sees whether Adapty
                    // accepted the update.
                    Adapty.updateProfile(it) {
                        continuation.resume(Unit)
                    }
                }
        }
    }

    /**
     * Returns true when "premium" or "video_with_discount" is active after the restore, and false
     * when there was nothing to restore.
     */
    suspend fun restorePurchases(): Boolean {
        return suspendCoroutine { continuation ->
            if (!isAdaptyInitialized.value) {
                // Fails at once if initialize has not finished, just as getPaywall does.
                continuation.resumeWithException(
                    IllegalStateException("Adapty is not initialized. Call PurchaseService.initialize(userId) first.")
                )
                return@suspendCoroutine
            }

            Adapty.restorePurchases { result ->
                when (result) {
                    is AdaptyResult.Success -> {
                        Log.v("RestoreException", "success")

                        val profile = result.value

                        // Check for the "premium" access level or "video_with_discount" and set :customer:premium accordingly
                        val isPremiumActive = profile.accessLevels["premium"]?.isActive == true ||
                                profile.accessLevels["video_with_discount"]?.isActive == true ||
                                profile.accessLevels["premium"]?.isActive == true

                        // Set the shared property based on access levels
                        SavedPreferences.mmkv.edit().putBoolean(":customer:premium", isPremiumActive).apply()

                        // Determine the access level and update the shared property
                        val accessLevel = when {
                            // Checked first, so "premium" wins over "video_with_discount" when
                            // both are active.
                            profile.accessLevels["premium"]?.isActive == true -> "premium"
                            profile.accessLevels["video_with_discount"]?.isActive == true -> "video_with_discount"
                            else -> "none"
                        }
                        SavedPreferences.mmkv.edit().putString("accessLevels", accessLevel).apply()

                        // Resume with true if any relevant subscription is active
                        continuation.resume(isPremiumActive)
                    }

                    is AdaptyResult.Error -> {
                        // Compares the error code by its enum name; only this case counts as a
                        // normal false result.
                        if (result.error.adaptyErrorCode.name == "NO_PURCHASES_TO_RESTORE") {
                            // No purchases to restore, treat as a false state
                            Log.i("RestoreException", "No purchases to restore")
                            // Reset stored access information
                            SavedPreferences.mmkv.edit().putBoolean(":customer:premium", false).apply()
                            // Clears both cached values, so the stored state matches a user with
                            // no purchases.
                            SavedPreferences.mmkv.edit().putString("accessLevels", "none").apply()
                            continuation.resume(false)
                        } else {
                            // Resume with exception for other error types
                            Log.e("RestoreException", "error " + result.error)
                            // Any other restore error is thrown to the caller, and the stored
                            // values are left unchanged.
                            continuation.resumeWithException(result.error)
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns the stored "idSha" with all quotes removed; it throws a NullPointerException if no
     * id has been stored yet.
     */
    fun getUserId(): String {
        val userId = SavedPreferences.mmkv.getString("idSha", null)
        val userIdWithoutQuotes = userId!!.replace("\"", "")
        return userIdWithoutQuotes
    }


    /**
     * Fire-and-forget: returns before the profile arrives and updates only ":customer:premium",
     * leaving "accessLevels" and isSubscribed as they are.
     */
    fun checkSubscriptionStatus() {
        Adapty.getProfile { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    val profile = result.value
                    Log.v("RestoreException", profile.accessLevels.toString())

                    // Check for the "premium" access level or "video_with_discount" and store the active status
                    val isPremiumActive = profile.accessLevels["premium"]?.isActive == true ||
                            profile.accessLevels["premium"]?.isActive == true ||
                            profile.accessLevels["video_with_discount"]?.isActive == true

                    // Set the shared property based on access levels
                    SavedPreferences.mmkv.edit().putBoolean(":customer:premium", isPremiumActive).apply()
                }

                is AdaptyResult.Error -> {
                    // On failure the error is only logged, and the cached premium flag keeps its
                    // previous value.
                    Log.e("Onboarding", "Failed to get profile: ${result.error}")
                }
            }
        }
    }

}
