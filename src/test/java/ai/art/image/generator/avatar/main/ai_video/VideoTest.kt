/*
 * End-to-end Robolectric tests of the video feature: the presets grid, picking and cropping a
 * picture, spending a credit, the video paywall and the My videos list with downloads. presets()
 * signs in, waits for the "urlVideo" preference, then opens the video tab and Create until three
 * cells appear. cropFromGallery() answers the gallery request with a generated picture and runs
 * the real UCropActivity, handing its result back to MainActivity. Backend state is checked
 * through BackendRepository with actualAuthorisation. The chosen navigation tab outlives a test,
 * so tests that open the photos tab switch back in a finally block.
 */
package ai.art.image.generator.avatar.main.ai_video

import ai.art.image.generator.avatar.ApplicationScope
import ai.art.image.generator.avatar.ImageApplication
import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.TestSupport
import ai.art.image.generator.avatar.TestSupport.waitUntil
import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.backend.BackendFactory
import ai.art.image.generator.avatar.backend.BackendRepository
import ai.art.image.generator.avatar.backend.VideoPictureBody
import ai.art.image.generator.avatar.main.SettingsActivity
import ai.art.image.generator.avatar.main.VideoListFragment
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.art.image.generator.avatar.main.navigation.PhotosFragment
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.avatar.base.SavedPreferences
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.adapty.Adapty
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics mode gives real Bitmap drawing and PNG compression, which the generated picture
 * and the crop screen rely on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoTest {

    @After
    fun tearDown() {
        TestSupport.stopBackend()
        // Clears any access level granted with grantAccessLevelForTest so it does not carry into
        // the next test.
        Adapty.resetForTest()
    }

    private val repo get() = BackendRepository(BackendFactory().create(TestSupport.backend.baseUrl()))

    /**
     * MainActivity swaps its screens in under the tag "tag"; null when none is shown.
     */
    private fun fragment(main: Activity) = (main as MainActivity).supportFragmentManager.findFragmentByTag("tag")

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Signed in, the main screen (which loads the presets), the video tab, Create: the presets grid once filled. */
    private fun presets(): Pair<ActivityController<MainActivity>, RecyclerView> {
        TestSupport.signedIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // The preference being set is taken as the sign that the presets have loaded.
        waitUntil { SavedPreferences.mmkv.getString("urlVideo", null) != null }
        main.findViewById<View>(R.id.video_navigation).performClick()
        waitUntil { fragment(main) is WelcomeVideoFragment }
        main.findViewById<View>(R.id.createVideo).performClick()
        waitUntil { fragment(main) is AiVideoFragment }
        val grid = main.findViewById<RecyclerView>(R.id.recyclerViewVideo)
        // The grid must show exactly three cells, one per preset served by the backend.
        waitUntil { grid.childCount == 3 }
        return controller to grid
    }

    /** Picks preset [position], the gallery, a 60x40 picture, and the crop screen's Crop. */
    private fun cropFromGallery(main: MainActivity, grid: RecyclerView, position: Int): ImageView {
        // The tapped position picks the preset whose prompt is later sent, e.g. position 1 sends
        // "slow cinematic zoom in".
        grid.getChildAt(position).performClick()
        main.findViewById<View>(R.id.useGallery).performClick()
        waitUntil { fragment(main) is CropFragment && shadowOf(main).peekNextStartedActivityForResult() != null }
        // Taking (not peeking) the pick request here means the later peek sees only the crop
        // request.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(TestSupport.context.cacheDir, "photo.png")
        photo.outputStream().use {
            // A 60x40 picture is not square, so the square result checked in cropShowsASquare
            // comes from the crop.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val request = shadowOf(main).nextStartedActivityForResult
        // The crop activity is built from the app's own request intent, and its resultIntent is
        // delivered back as RESULT_OK.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        crop.cropButton.performClick()
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        val image = main.findViewById<ImageView>(R.id.cropImage)
        waitUntil { image.drawable != null }
        return image
    }

    @Test
    fun welcomeHidesProForSubscribersAndOpensSettings() {
        TestSupport.signedIn()
        TestSupport.subscribe()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.video_navigation).performClick()
        // Waits for isResumed and not only the type, so the fragment's view exists before it is
        // read.
        waitUntil { (fragment(main) as? WelcomeVideoFragment)?.isResumed == true }
        val welcome = fragment(main)!!.requireView()
        assertEquals(View.GONE, welcome.findViewById<View>(R.id.pro_label).visibility)
        welcome.findViewById<View>(R.id.settings_button).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun presetsFromTheBackendFillTheGridAndATapSelectsOne() {
        val (controller, grid) = presets()
        val cells = (0 until 3).map { grid.getChildAt(it) }
        assertEquals(listOf("Dance", "Slow zoom", "Wave hello"), cells.map { text(it, R.id.filterDescription) })
        // Each preset cell must have a player attached to its PlayerView.
        assertTrue(cells.all { it.findViewById<PlayerView>(R.id.styledPlayerViewItem).player != null })
        cells[1].performClick()
        assertEquals(View.VISIBLE, cells[1].findViewById<View>(R.id.coverLayout).visibility)
        // The activity-scoped DataViewModel records the tapped position, here 1.
        assertEquals(1, ViewModelProvider(controller.get())[DataViewModel::class.java].positionOfFilter.value)
    }

    @Test
    fun cropShowsASquareAndBackReturnsToThePresets() {
        val (controller, grid) = presets()
        val main = controller.get()
        val image = cropFromGallery(main, grid, 0)
        // Equal intrinsic width and height show the 60x40 input came back square.
        assertEquals(image.drawable.intrinsicWidth, image.drawable.intrinsicHeight)
        main.findViewById<View>(R.id.back_button).performClick()
        waitUntil { fragment(main) is AiVideoFragment }
    }

    @Test
    fun createWithACreditSendsThePresetSpendsTheCreditAndListsTheVideo() {
        // One credit on the backend before the screen loads; it reaches the "creditsvideo"
        // preference as 1.
        TestSupport.backend.grantVideoCredits("ann@example.com", 1)
        val (controller, grid) = presets()
        val main = controller.get()
        cropFromGallery(main, grid, 1)
        waitUntil { SavedPreferences.mmkv.getInt("creditsvideo", 0) == 1 }
        main.findViewById<View>(R.id.createButton).performClick()
        waitUntil { fragment(main) is PhotosFragment }
        // The default of 1 keeps a missing key from passing; creation may take up to 30 seconds.
        waitUntil(30_000) { SavedPreferences.mmkv.getInt("creditsvideo", 1) == 0 }
        // single() fails unless the backend holds exactly one video.
        val video = runBlocking { repo.getVideos(actualAuthorisation) }.single()
        assertEquals("slow cinematic zoom in", video.prompt)
        val clip = URL(video.videoUrl).readBytes()
        // The stand-in's clip carries the uploaded image after its 32-byte header: the AVIF coder's output.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), clip.copyOfRange(32, 36))
        assertEquals(0, runBlocking { repo.getUser(actualAuthorisation) }.videoCredits)
        // The finished video's URL must appear in "urlVideoReady" before the list is rebuilt on
        // resume.
        waitUntil { SavedPreferences.mmkv.getString("urlVideoReady", null)?.contains(video.videoUrl) == true }
        controller.pause().resume()
        val list = videoList(main)
        // One row, and of view type 1.
        waitUntil { list.adapter?.itemCount == 1 && list.adapter?.getItemViewType(0) == 1 }
    }

    @Test
    fun createWithoutACreditOpensTheVideoPaywall() {
        val (controller, grid) = presets()
        val main = controller.get()
        cropFromGallery(main, grid, 0)
        main.findViewById<View>(R.id.createButton).performClick()
        assertEquals(VideoPaywallActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Without a credit nothing is sent to the backend.
        assertTrue(runBlocking { repo.getVideos(actualAuthorisation) }.isEmpty())
    }

    @Test
    fun createWithNoPictureAfterACancelledGalleryStaysOnTheCropScreen() {
        val (controller, grid) = presets()
        val main = controller.get()
        grid.getChildAt(0).performClick()
        main.findViewById<View>(R.id.useGallery).performClick()
        waitUntil { fragment(main) is CropFragment && shadowOf(main).peekNextStartedActivityForResult() != null }
        // A cancelled gallery result leaves no picture, so Create must not leave the crop screen.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
        main.findViewById<View>(R.id.createButton).performClick()
        assertTrue(fragment(main) is CropFragment)
    }

    @Test
    fun afterAPaidVideoPaywallTheCropScreenWaitsForTheCreditAndCreatesOneVideo() {
        val (controller, grid) = presets()
        val main = controller.get()
        cropFromGallery(main, grid, 1)
        // What the paywall's purchase leaves, before the backend has the credit.
        SavedPreferences.mmkv.edit().putBoolean("paymentSuccess", true).apply()
        // The resume makes the crop screen act on "paymentSuccess"; the loading layout shows at
        // once.
        controller.pause().resume()
        val loading = main.findViewById<View>(R.id.gifViewLayout)
        assertEquals(View.VISIBLE, loading.visibility)
        // Waits up to 30 seconds for the loading layout to hide while the backend still has no
        // credit.
        waitUntil(30_000) { loading.visibility != View.VISIBLE }
        // Two credits now exist, so a second creation would succeed; the count below must still be
        // one.
        TestSupport.backend.grantVideoCredits("ann@example.com", 2)
        // The user leaves the app and comes back twice before the next retry.
        controller.pause().resume()
        controller.pause().resume()
        waitUntil(30_000) { fragment(main) is PhotosFragment }
        // Waits for every child job of ApplicationScope to end, so no creation is still running
        // when videos are counted.
        waitUntil { ApplicationScope.getInstance().coroutineContext[Job]!!.children.none() }
        assertEquals(1, runBlocking { repo.getVideos(actualAuthorisation) }.size)
    }

    @Test
    fun videoPaywallShowsItsProductsAndAnUnpaidPurchaseTellsTheUser() {
        // The paywall needs Adapty initialised by the app's purchase service before it can load
        // products.
        waitUntil { (TestSupport.context as ImageApplication).purchaseService.isAdaptyInitialized.value }
        val paywall = Robolectric.buildActivity(VideoPaywallActivity::class.java).setup().get()
        waitUntil { text(paywall.window.decorView, R.id.price) == "$6.99/" }
        assertEquals("$1.99", text(paywall.window.decorView, R.id.price_actual))
        paywall.findViewById<View>(R.id.one_time_payment_button).performClick()
        // The one-time button sets subscriptionChoosed to 1.
        assertEquals(1, paywall.subscriptionChoosed)
        paywall.findViewById<View>(R.id.buttonContinue).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertFalse(paywall.isFinishing)
        // An unpaid purchase shows a toast, keeps the paywall open and leaves "paymentSuccess"
        // unset.
        assertFalse(SavedPreferences.mmkv.getBoolean("paymentSuccess", false))
    }

    @Test
    fun videoPaywallRestoreWithNothingLeavesContinueUsableAndSaysSo() {
        val paywall = Robolectric.buildActivity(VideoPaywallActivity::class.java).setup().get()
        val button = paywall.findViewById<View>(R.id.buttonContinue)
        paywall.findViewById<View>(R.id.restore).performClick()
        // Continue is disabled while the restore runs, and enabled again once the toast appears.
        assertFalse(button.isEnabled)
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(paywall.getString(R.string.subscription_not_found), ShadowToast.getTextOfLatestToast())
        assertTrue(button.isEnabled)
    }

    /**
     * Waits for a resumed VideoListFragment among PhotosFragment's children; single() then
     * requires exactly one.
     */
    private fun videoList(main: MainActivity): RecyclerView {
        waitUntil {
            (fragment(main) as? PhotosFragment)?.childFragmentManager?.fragments?.any { it is VideoListFragment && it.isResumed } == true
        }
        return (fragment(main) as PhotosFragment).childFragmentManager.fragments.filterIsInstance<VideoListFragment>()
            .single().binding.recyclerVideoView
    }

    @Test
    fun myVideosListsNewestFirstAndDownloadWritesTheClip() {
        TestSupport.backend.grantVideoCredits("ann@example.com", 2)
        TestSupport.signedIn()
        val image = ByteArray(8) { it.toByte() }
        // Two videos are created straight on the backend, using an 8-byte image with bytes 0 to 7.
        runBlocking { listOf("one", "two").forEach { repo.createVideo(actualAuthorisation, VideoPictureBody(it, 24, 0.65f, image)) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.photo_navigation).performClick()
        // The finally block resets the tab even when an assertion fails.
        try {
            myVideos(controller)
        } finally {
            // The chosen tab is kept process-wide (MainActivityViewModel): back to the main menu for the next test.
            main.findViewById<View>(R.id.main_navigation).performClick()
        }
    }

    @Test
    fun leavingMyVideosReleasesThePlayersOfTheShownRows() {
        TestSupport.backend.grantVideoCredits("ann@example.com", 1)
        TestSupport.signedIn()
        val video = runBlocking { repo.createVideo(actualAuthorisation, VideoPictureBody("one", 24, 0.65f, ByteArray(8))) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.photo_navigation).performClick()
        // The player is taken while the list is shown; leaving My videos must then release it.
        val player = try {
            val list = myVideosList(controller, video.videoUrl)
            waitUntil { list.childCount == 1 }
            list.getChildAt(0).findViewById<PlayerView>(R.id.styledPlayerViewItemVideo).player as ExoPlayer
        } finally {
            // Leaves My videos; the chosen tab is kept process-wide, so back to the main menu for the next test.
            main.findViewById<View>(R.id.main_navigation).performClick()
        }
        // The release is checked only once PhotosFragment is no longer the shown screen.
        waitUntil { fragment(main) !is PhotosFragment }
        assertTrue(player.isReleased)
    }

    /** Opens My videos on the photos tab; its list, rebuilt on the next resume, once it knows [videoUrl]. */
    private fun myVideosList(controller: ActivityController<MainActivity>, videoUrl: String): RecyclerView {
        val main = controller.get()
        // The ai_videos button is only tapped after the results pager has its adapter.
        waitUntil { main.findViewById<ViewPager2>(R.id.frame_results)?.adapter != null }
        main.findViewById<View>(R.id.ai_videos).performClick()
        videoList(main)
        waitUntil { SavedPreferences.mmkv.getString("urlVideoReady", null)?.contains(videoUrl) == true }
        // The list is rebuilt on resume, so it is looked up again afterwards instead of reusing
        // the first one.
        controller.pause().resume()
        return videoList(main)
    }

    private fun myVideos(controller: ActivityController<MainActivity>) {
        val main = controller.get()
        // The last video from the backend is expected in row 0, as the newest.
        val second = runBlocking { repo.getVideos(actualAuthorisation) }.last()
        val list = myVideosList(controller, second.videoUrl)
        waitUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }
        // The device's downloads: Robolectric's own media provider refuses video in Download/, which Android allows.
        val downloads = Downloads()
        // Replaces the media authority with Downloads for the rest of the test.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, downloads)
        val resolver = shadowOf(TestSupport.context.contentResolver)
        val saved = ByteArrayOutputStream()
        // Downloads.insert always returns the content URI with "1" appended, so this stream
        // captures what the app writes.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), saved)
        list.getChildAt(0).findViewById<View>(R.id.downloadItemVideo).performClick()
        val clip = URL(second.videoUrl).readBytes()
        // Waits until the captured size equals the clip's size, then compares every byte.
        waitUntil { saved.size() == clip.size }
        assertArrayEquals(clip, saved.toByteArray())
        // The inserted display name must be the URL's last path segment.
        assertEquals(second.videoUrl.substringAfterLast("/"),
            resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))

        // A download that fails (here the clip is gone) takes its empty entry out again, without a crash.
        val failures = Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of crashing; the previous
        // handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        try {
            (fragment(main) as PhotosFragment).childFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
                .onDownloadClick(TestSupport.backend.baseUrl() + "files/missing.mp4")
            // Waits for either the empty entry's removal or a collected failure.
            waitUntil { downloads.deleted.isNotEmpty() || failures.isNotEmpty() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // Comparing with an empty list puts any collected throwable in the failure message.
        assertEquals(listOf<Throwable>(), failures.toList())
    }

    /**
     * A minimal provider: insert hands back the URI with "1" appended, query and getType give
     * null, and delete records the URI and returns 0.
     */
    private class Downloads : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1")
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        /**
         * Synchronized because delete can run on a thread other than the test's.
         */
        val deleted: MutableList<Uri> = Collections.synchronizedList(mutableListOf())
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0.also { deleted += uri }
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
