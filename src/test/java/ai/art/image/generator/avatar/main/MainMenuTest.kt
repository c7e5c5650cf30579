/*
 * Robolectric tests for the main menu tab of MainActivity: picking a photo from the gallery or the
 * camera, choosing a style, pressing Create, and the tutorial. Each test opens MainActivity and
 * waits until the fragment tagged "tag" is MainMenuFragment. Results are read from the backend
 * through creatives(), from the started-activity queue and from the views. The internal top-level
 * helpers creatives() and pickFromGallery() are also used by AiGeekTest. tearDown resets the tab,
 * the main-menu bitmap, the file provider roots, Adapty and the backend.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.TestSupport
import ai.art.image.generator.avatar.Values
import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.backend.BackendFactory
import ai.art.image.generator.avatar.backend.BackendRepository
import ai.art.image.generator.avatar.backend.CreativeDto
import ai.art.image.generator.avatar.camera.CameraActivity
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.art.image.generator.avatar.main.navigation.MainMenuFragment
import ai.art.image.generator.avatar.main.navigation.PhotosFragment
import ai.art.image.generator.avatar.subscription.SubscriptionActivity
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.avatar.base.SavedPreferences
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.adapty.Adapty
import com.yalantis.ucrop.UCropActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainMenuTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()

    @After
    fun tearDown() {
        // Skipped when a test failed before open(), with no activity to reset.
        if (::controller.isInitialized) {
            ViewModelProvider(main)[MainActivityViewModel::class.java].currentSubjectMenu.value = Values.mainMenuFragment
            controller.pause().stop().destroy()
        }
        // The picked or captured photo is kept in the static BitmapSingleton and would otherwise
        // carry into the next test.
        BitmapSingleton.bitmapForMainMenu = null
        TestSupport.forgetFileProviderRoots()
        Adapty.resetForTest()
        TestSupport.stopBackend()
    }

    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.waitUntil(30_000) { main.supportFragmentManager.findFragmentByTag("tag") is MainMenuFragment }
    }

    private fun creatives() = creatives(TestSupport.backend.baseUrl())

    /**
     * Binds the top-level helpers to this test's backend and activity.
     */
    private fun pickFromGallery() = pickFromGallery(main)

    private fun tapStyle(position: Int) {
        val styles = main.findViewById<RecyclerView>(R.id.recyclerViewFilters)
        // Waits for the style tile at position to be laid out, then taps the whole tile.
        TestSupport.waitUntil(30_000) { styles.findViewHolderForAdapterPosition(position) != null }
        styles.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun create() = main.findViewById<View>(R.id.create).performClick()

    @Test
    fun subscribedCreateFromAGalleryPhotoAndAStyleShowsTheImageFirstInHistory() {
        TestSupport.signedIn()
        TestSupport.subscribe()
        open()
        pickFromGallery()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.loadedImage).visibility)
        tapStyle(1)
        create()
        TestSupport.waitUntil(30_000) { main.supportFragmentManager.findFragmentByTag("tag") is PhotosFragment }
        TestSupport.waitUntil(30_000) { creatives().isNotEmpty() }
        val creative = creatives().single()
        // Style 1 must send Values.prompts[1], the prompt at the same index as the tapped tile.
        assertEquals(Values.prompts[1], creative.prompt)
        // As in AiGeekTest, the grid must show exactly one tile, of view type 0.
        TestSupport.waitUntil(30_000) { val grid = main.findViewById<RecyclerView>(R.id.recyclerLoad); grid != null && grid.adapter?.itemCount == 1 && grid.adapter?.getItemViewType(0) == 0 }
        val viewModel = ViewModelProvider(main)[MainActivityViewModel::class.java]
        assertEquals(creative.images.first().url, viewModel.getUrlsFromSharedPreferences("img_urls")!!.first())
    }

    @Test
    fun notSubscribedCreateOpensThePaywallAndSendsNothing() {
        TestSupport.signedIn()
        open()
        pickFromGallery()
        tapStyle(0)
        create()
        // Without a subscription, Create starts SubscriptionActivity and the backend stays empty.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertTrue(creatives().isEmpty())
    }

    @Test
    fun createWithoutAPhotoShowsThePhotoRequiredHint() {
        TestSupport.signedIn()
        TestSupport.subscribe()
        open()
        tapStyle(0)
        create()
        // With no photo, the photoRequired hint shows, no activity starts and nothing is sent.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.photoRequired).visibility)
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(creatives().isEmpty())
    }

    @Test
    fun cameraApproveHandsThePhotoToTheMainMenu() {
        TestSupport.signedIn()
        open()
        // CAMERA is granted and an activity is registered for ACTION_IMAGE_CAPTURE, so the package
        // manager resolves that intent.
        shadowOf(TestSupport.context as Application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "com.example.camera.Capture" }
        })
        main.findViewById<View>(R.id.use_camera).performClick()
        // Idling the main looper lets the click's work finish before the started-activity queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, started.component!!.className)
        // MainActivity is stopped while CameraActivity, built from the recorded intent, is in
        // front; restart().resume() later brings it back.
        controller.pause().stop()
        val camera = Robolectric.buildActivity(CameraActivity::class.java, started).setup().get()
        // Capture is tapped on every check until approve_button becomes visible.
        TestSupport.waitUntil(30_000) { camera.findViewById<View>(R.id.photo_capture).performClick(); camera.findViewById<View>(R.id.approve_button).visibility == View.VISIBLE }
        camera.findViewById<View>(R.id.approve_button).performClick()
        assertTrue(camera.isFinishing)
        controller.restart().resume()
        // After resume the photo reaches the menu: loadedImage shows, the camera button is
        // INVISIBLE and the shared bitmap is 768 wide.
        TestSupport.waitUntil(30_000) { main.findViewById<View>(R.id.loadedImage).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.use_camera).visibility)
        assertEquals(768, BitmapSingleton.bitmapForMainMenu!!.width)
    }

    @Test
    fun tutorialShowsOnceWithTheBottomBarFreedOnItsSecondStep() {
        TestSupport.signedIn()
        open()
        val frame = main.findViewById<View>(R.id.tutorial_frame_main)
        TestSupport.waitUntil(30_000) { main.findViewById<View>(R.id.tutorialButton) != null }
        assertEquals(View.VISIBLE, frame.visibility)
        val button = main.findViewById<View>(R.id.tutorialButton)
        val bar = main.findViewById<View>(R.id.navigationTutorial)
        // The tutorial has three steps: navigationTutorial is visible after the first tap and gone
        // after the second, and the frame is gone after the third with "tutorial" saved.
        button.performClick()
        assertEquals(View.VISIBLE, bar.visibility)
        button.performClick()
        assertEquals(View.GONE, bar.visibility)
        button.performClick()
        assertEquals(View.GONE, frame.visibility)
        assertTrue(SavedPreferences.mmkv.getBoolean("tutorial", false))
        // Reopening after destroy must keep the frame hidden; open() replaces the controller,
        // which tearDown then ends.
        controller.pause().stop().destroy()
        open()
        TestSupport.waitUntil(30_000) { main.findViewById<View>(R.id.tutorialButton) != null }
        assertEquals(View.GONE, main.findViewById<View>(R.id.tutorial_frame_main).visibility)
    }
}

/** The backend's creatives of the signed-in user, newest first, as the history reads them. */
internal fun creatives(baseUrl: String): List<CreativeDto> = runBlocking {
    // Reads with the shared actualAuthorisation rather than a token held by the test, and returns
    // at most 50 creatives from offset 0; runBlocking lets test code call it directly.
    BackendRepository(BackendFactory().create(baseUrl)).getImagesBy(actualAuthorisation, 0, 50)
}

/** Gallery button, a picture given as the GetContent result, the crop stand-in's Crop, its result back. */
internal fun pickFromGallery(main: Activity) {
    // The gallery tap starts an activity for result, and its request is consumed so the result can
    // be sent back with the same intent.
    main.findViewById<View>(R.id.open_gallery).performClick()
    val pick = shadowOf(main).nextStartedActivityForResult
    // A 1200 by 900 solid red PNG in cacheDir serves as the picked picture and is returned by file
    // URI.
    val file = File(TestSupport.context.cacheDir, "picked.png")
    file.outputStream().use {
        Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    // The returned picture makes the app start UCropActivity for a result. That activity is built
    // from the request, its crop is tapped, and its result code and intent are handed back.
    val cropRequest = shadowOf(main).nextStartedActivityForResult
    val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).setup().get()
    crop.cropButton.performClick()
    shadowOf(main).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
}
