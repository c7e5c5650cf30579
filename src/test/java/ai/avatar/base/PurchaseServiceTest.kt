/*
 * Unit tests of PurchaseService under Robolectric, using Adapty's test hooks to grant access
 * levels. setUp resets Adapty and initialises MMKV before building a new service, so the service
 * can write its preferences. initialize() must run before purchase calls; the last test checks
 * that getPaywall fails without it. await() launches a suspend call on the Main dispatcher and
 * drains the main looper until the result arrives. The tests check the returned value together
 * with the ":customer:premium" and "accessLevels" preferences.
 */
package ai.avatar.base

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseServiceTest {
    private lateinit var service: PurchaseService

    @Before
    fun setUp() {
        Adapty.resetForTest()
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        service = PurchaseService(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = Adapty.resetForTest()

    private fun initialize() {
        // A random SHA-256 value from the service is passed to initialize().
        service.initialize(service.generateRandomSHA256())
        idle()
        assertTrue(service.isAdaptyInitialized.value)
    }

    private fun <T> await(block: suspend () -> T): Result<T> {
        var result: Result<T>? = null
        // Under Robolectric the Main dispatcher runs on the main looper, so the coroutine only
        // progresses when idle() drains it.
        CoroutineScope(Dispatchers.Main).launch { result = runCatching { block() } }
        // At most 20 drains; if the block still has not finished, the !! below throws
        // NullPointerException.
        repeat(20) { if (result == null) idle() }
        return result!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val premium get() = SavedPreferences.mmkv.getBoolean(":customer:premium", false)
    private val accessLevels get() = SavedPreferences.mmkv.getString("accessLevels", null)

    @Test
    fun unpaidUserRestoresNothing() {
        initialize()
        assertEquals(false, await { service.restorePurchases() }.getOrThrow())
        assertFalse(premium)
        // With nothing granted, restore returns false and stores "none" as the access levels.
        assertEquals("none", accessLevels)
    }

    @Test
    fun grantedPremiumIsRestoredAndReloaded() {
        initialize()
        Adapty.grantAccessLevelForTest("premium")
        assertEquals(true, await { service.restorePurchases() }.getOrThrow())
        assertTrue(premium)
        assertEquals("premium", accessLevels)
        // Clears the stored flag so that only reloadPurchaserInfo can set it back.
        SavedPreferences.mmkv.edit().putBoolean(":customer:premium", false).apply()
        await { service.reloadPurchaserInfo() }.getOrThrow()
        assertTrue(premium)
        assertEquals("premium", accessLevels)
    }

    @Test
    fun videoWithDiscountCountsAsPremium() {
        initialize()
        // The "video_with_discount" level also sets the premium flag, and restore keeps that level
        // name.
        Adapty.grantAccessLevelForTest("video_with_discount")
        await { service.reloadPurchaserInfo() }.getOrThrow()
        assertTrue(premium)
        assertEquals("video_with_discount", accessLevels)
        assertEquals(true, await { service.restorePurchases() }.getOrThrow())
        assertEquals("video_with_discount", accessLevels)
    }

    @Test
    fun paywallBeforeInitialisationFails() {
        // Before initialisation getPaywall fails with IllegalStateException; afterwards the
        // placement yields 2 products.
        assertTrue(await { service.getPaywall("main_placement_2") }.exceptionOrNull() is IllegalStateException)
        initialize()
        assertEquals(2, await { service.getPaywall("main_placement_2") }.getOrThrow().products.size)
    }
}
