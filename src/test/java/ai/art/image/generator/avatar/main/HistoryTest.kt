/*
 * Robolectric tests for the photos tab and for PrepareActivity, which a tile tap asks to start.
 * Most tests seed the backend directly with two text creatives and open MainActivity. They pass
 * through the main menu until "img_urls" is stored, then switch to the photos tab and wait for the
 * grid to reach the expected tile count. Each test then taps tiles or their buttons and builds the
 * requested PrepareActivity from its recorded intent. Results are checked against the backend, the
 * grid, saved preferences, gallery writes captured through the content resolver, or the started
 * share intents.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.TestSupport
import ai.art.image.generator.avatar.Values
import ai.art.image.generator.avatar.backend.BackendFactory
import ai.art.image.generator.avatar.backend.BackendRepository
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.art.image.generator.base.R as BaseR
import ai.avatar.base.SavedPreferences
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTest {

    /**
     * Set by photos() so tearDown can reset the tab; it stays null in tests that never open
     * MainActivity.
     */
    private var main: MainActivity? = null

    @After
    fun tearDown() {
        // The chosen tab is kept process-wide (MainActivityViewModel): back to the main menu for the next test.
        main?.let { ViewModelProvider(it)[MainActivityViewModel::class.java].currentSubjectMenu.value = Values.mainMenuFragment }
        TestSupport.forgetFileProviderRoots()
        TestSupport.stopBackend()
    }

    /**
     * A getter, so each use builds a fresh client against the backend's current base URL.
     */
    private val repository get() = BackendRepository(BackendFactory().create(TestSupport.backend.baseUrl()))
    /**
     * Set by seed(); ids() needs seed() to have run first.
     */
    private lateinit var jwt: String

    /** Signs in with two text creatives ("a cat" first, then "a dog"); returns their URLs, newest first. */
    private fun seed(): List<String> {
        jwt = TestSupport.signedIn()
        // Cat is created before dog, so reversing gives [dog URL, cat URL], and index 0 matches
        // grid position 0.
        return listOf("a cat", "a dog").map { runBlocking { repository.createImagePrompt(jwt, it, "dall-e-3") }.images.first().url }.reversed()
    }

    /** The main screen on its photos tab, with the grid showing [count] tiles. */
    private fun photos(count: Int): Pair<ActivityController<MainActivity>, RecyclerView> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get().also { main = it }
        // The tab is kept process-wide, so an earlier test may have left it on the photos.
        main.findViewById<View>(R.id.main_navigation).performClick()
        // "img_urls" is null until the main screen stores it, so the test waits for it before
        // switching tabs.
        TestSupport.waitUntil { SavedPreferences.mmkv.getString("img_urls", null) != null }
        main.findViewById<View>(R.id.photo_navigation).performClick()
        TestSupport.waitUntil { main.findViewById<RecyclerView>(R.id.recyclerLoad)?.adapter?.itemCount == count }
        val grid = main.findViewById<RecyclerView>(R.id.recyclerLoad)
        // With count 0 there is no first tile, so the layout wait is skipped.
        TestSupport.waitUntil { count == 0 || grid.findViewHolderForAdapterPosition(0) != null }
        return controller to grid
    }

    /**
     * With id 0 the tile's own view is returned, otherwise its child with that id; the !! fails if
     * the position is not laid out.
     */
    private fun tile(grid: RecyclerView, position: Int, id: Int = 0): View =
        grid.findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == 0) it else it.findViewById(id) }

    /** Taps the grid tile and starts the PrepareActivity it asks for, with the image loaded. */
    private fun open(main: MainActivity, grid: RecyclerView, position: Int): ActivityController<PrepareActivity> {
        // Robolectric only records start requests, so the activity is built by hand from the
        // recorded intent after checking its target.
        tile(grid, position).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PrepareActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(PrepareActivity::class.java, intent).setup()
        TestSupport.waitUntil { controller.get().findViewById<View>(R.id.imageReady).visibility == View.VISIBLE }
        return controller
    }

    /**
     * Up to 50 ids from offset 0, newest first, which is why first() names the tile at position 0.
     */
    private fun ids(): List<String> = runBlocking { repository.getImagesBy(jwt, 0, 50) }.map { it.id }

    /** Mean colour difference of the watermark's corner (20dp in, 40dp up, 80x20dp; density 1 here). */
    private fun cornerDifference(a: Bitmap, b: Bitmap): Double {
        // Sums the absolute red, green and blue differences over x 20 to 99 and the rows from
        // height-60 to height-41, then divides by 80*20*3 = 4800 samples to give a mean per
        // channel between 0 and 255. Identical corners give 0, and a black corner against a white
        // one gives 255.
        var sum = 0L
        for (x in 20 until 100) for (y in a.height - 60 until a.height - 40) {
            val p = a.getPixel(x, y); val q = b.getPixel(x, y)
            // Bits 16-23, 8-15 and 0-7 of the ARGB int are red, green and blue; alpha is ignored.
            sum += abs((p shr 16 and 255) - (q shr 16 and 255)) + abs((p shr 8 and 255) - (q shr 8 and 255)) + abs((p and 255) - (q and 255))
        }
        return sum / (80.0 * 20 * 3)
    }

    @Test
    fun createdImagesShowNewestFirstInTwoColumns() {
        val urls = seed()
        val (controller, grid) = photos(2)
        // The cast fails unless the grid uses a GridLayoutManager.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        open(controller.get(), grid, 0)
        // The tapped tile's URL is stored as "clickedPhoto" and must belong to the newer creative.
        assertEquals(urls[0], SavedPreferences.mmkv.getString("clickedPhoto", null))
    }

    @Test
    fun nothingCreatedShowsTheEmptyState() {
        TestSupport.signedIn()
        val (controller, grid) = photos(0)
        // With nothing created, the grid is hidden and textView23 is shown instead.
        assertEquals(View.GONE, grid.visibility)
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.textView23).visibility)
    }

    @Test
    fun savedPictureCarriesTheWatermarkUnlessItWasRemoved() {
        val urls = seed()
        val (controller, grid) = photos(2)
        // The reference picture is read straight from the backend, without the app's watermark.
        val original = URL(urls[0]).openStream().use { BitmapFactory.decodeStream(it) }
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val resolver = shadowOf(TestSupport.context.contentResolver)
        // The stand-in resolver numbers its inserts; each picture written lands in [written].
        val written = mutableListOf<ByteArrayOutputStream>()
        (0..100).forEach { resolver.registerOutputStreamSupplier(Uri.parse("$collection/$it")) { ByteArrayOutputStream().also { s -> written += s } } }

        // The first save keeps the watermark. That activity is then finished, and a second one on
        // the same tile clears the watermark before saving.
        val first = open(controller.get(), grid, 0).get()
        first.findViewById<View>(R.id.save).performClick()
        // cardSave becoming visible marks a finished save.
        TestSupport.waitUntil { first.findViewById<View>(R.id.cardSave).visibility == View.VISIBLE }
        first.finish()
        val second = open(controller.get(), grid, 0).get()
        second.findViewById<View>(R.id.clear_watermark).performClick()
        second.findViewById<View>(R.id.save).performClick()
        TestSupport.waitUntil { second.findViewById<View>(R.id.cardSave).visibility == View.VISIBLE }

        // Empty streams are dropped, and the destructuring takes the first two in write order:
        // watermarked, then plain.
        val (marked, plain) = written.filter { it.size() > 0 }.map { BitmapFactory.decodeByteArray(it.toByteArray(), 0, it.size()) }
        assertTrue(cornerDifference(marked, original) > 20)
        assertTrue(cornerDifference(plain, original) < 5)
    }

    @Test
    fun shareOffersTheImageThroughTheFileProvider() {
        seed()
        val (controller, grid) = photos(2)
        val prepare = open(controller.get(), grid, 0).get()
        prepare.findViewById<View>(R.id.other_send).performClick()
        // peek waits without consuming the request, and nextStartedActivity then removes it from
        // the queue.
        TestSupport.waitUntil { shadowOf(prepare).peekNextStartedActivity() != null }
        val chooser = shadowOf(prepare).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        // The shared image must be a content URI from the app's FileProvider authority, backed by
        // a file under filesDir that decodes.
        assertEquals("ai.art.image.generator.avatar.provider", stream.authority)
        assertEquals("/my_images/myImage.jpg", stream.path)
        val shared = java.io.File(TestSupport.context.filesDir, "my_images/myImage.jpg").readBytes()
        assertTrue(BitmapFactory.decodeByteArray(shared, 0, shared.size) != null)

        prepare.findViewById<View>(R.id.instagramm_send).performClick()
        TestSupport.waitUntil { shadowOf(prepare).peekNextStartedActivity() != null }
        // The second share button's intent must be limited to one fixed app package.
        assertEquals("com.instagram.android", shadowOf(prepare).nextStartedActivity.`package`)
    }

    @Test
    fun anImageThatFailsToLoadIsSkippedAndTheNextOneShows() {
        val url = seed().first()
        // Built without an intent, so URLs are fed straight into the view model's imageUrl flow.
        val prepare = Robolectric.buildActivity(PrepareActivity::class.java).setup().get()
        val urls = ViewModelProvider(prepare)[MainActivityViewModel::class.java].imageUrl
        // tryEmit is true only if the flow takes the value without suspending. The first URL names
        // no seeded image, so a drawable can only come from the second.
        assertTrue(urls.tryEmit(TestSupport.backend.baseUrl() + "missing.png"))
        assertTrue(urls.tryEmit(url))
        TestSupport.waitUntil { prepare.findViewById<ImageView>(R.id.imageReady).drawable != null }
    }

    @Test
    fun deleteOnTheTileRemovesTheImageFromBackendAndGrid() {
        seed()
        val (_, grid) = photos(2)
        val newest = ids().first()
        tile(grid, 0, R.id.deleteItemLoad).performClick()
        // The test waits for the backend removal, then checks that the newest id is the one that
        // was removed.
        TestSupport.waitUntil { ids().size == 1 }
        assertFalse(ids().contains(newest))
        assertEquals(1, grid.adapter!!.itemCount)
    }

    @Test
    fun reportMenuDeleteRemovesTheImageWhenTheGridComesBack() {
        seed()
        val (controller, grid) = photos(2)
        val newest = ids().first()
        val prepare = open(controller.get(), grid, 0)
        // MainActivity is paused as if PrepareActivity covered it, and the grid is checked only
        // after resume.
        controller.pause()
        prepare.get().findViewById<View>(R.id.imageReport).performClick()
        // Robolectric keeps the last popup shown, and its listener is invoked directly with the
        // delete item.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(BaseR.id.action_delete))
        assertTrue(prepare.get().isFinishing)
        controller.resume()
        TestSupport.waitUntil { ids().size == 1 }
        assertFalse(ids().contains(newest))
        // The grid must drop the tile after resume without any further tap.
        TestSupport.waitUntil { controller.get().findViewById<RecyclerView>(R.id.recyclerLoad).adapter!!.itemCount == 1 }
    }

    @Test
    fun reportMenuDeleteLeavesOneWatcherOfTheCreation() {
        seed()
        val (controller, grid) = photos(2)
        val creation = ViewModelProvider(controller.get())[MainActivityViewModel::class.java].isLoadingItemFlow
        // subscriptionCount counts active collectors; the count after the delete and resume must
        // equal the count before, so the round trip adds no collector.
        val watchers = creation.subscriptionCount.value
        val prepare = open(controller.get(), grid, 0)
        controller.pause()
        prepare.get().findViewById<View>(R.id.imageReport).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(BaseR.id.action_delete))
        controller.resume()
        TestSupport.waitUntil { controller.get().findViewById<RecyclerView>(R.id.recyclerLoad).adapter!!.itemCount == 1 }
        assertEquals(watchers, creation.subscriptionCount.value)
    }

    @Test
    fun saveOnTheTileWritesThePictureToTheGalleryAndMarksItSaved() {
        val urls = seed()
        val (_, grid) = photos(2)
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val written = mutableListOf<ByteArrayOutputStream>()
        (0..100).forEach { shadowOf(TestSupport.context.contentResolver).registerOutputStreamSupplier(Uri.parse("$collection/$it")) { ByteArrayOutputStream().also { s -> written += s } } }
        tile(grid, 0, R.id.downloadItem).performClick()
        // Adding the URL to "savedPhotosList" marks the save; exactly one non-empty stream must
        // then hold a picture that decodes.
        TestSupport.waitUntil { SavedPreferences.mmkv.getStringSet("savedPhotosList", setOf())!!.contains(urls[0]) }
        val saved = written.single { it.size() > 0 }.toByteArray()
        assertTrue(BitmapFactory.decodeByteArray(saved, 0, saved.size) != null)
    }

    @Test
    fun tileSaveThatCannotFetchThePictureDoesNotMarkItSaved() {
        val urls = seed()
        val (_, grid) = photos(2)
        // Offline, with nothing cached: the picture cannot be had.
        TestSupport.stopBackend()
        // Glide's clearDiskCache must not run on the main thread, so it runs on a new thread that
        // the test joins before going on.
        Thread { Glide.get(TestSupport.context).clearDiskCache() }.apply { start() }.join()
        tile(grid, 0, R.id.downloadItem).performClick()
        // A deleted URI shows the gallery entry was removed; the sleep and idle let late callbacks
        // run before checking that the URL was not marked saved.
        TestSupport.waitUntil { shadowOf(TestSupport.context.contentResolver).deletedUris.isNotEmpty() }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SavedPreferences.mmkv.getStringSet("savedPhotosList", setOf())!!.contains(urls[0]))
    }

    @Test
    fun failedCreateShowsTheErrorTileThatCanBeDismissed() {
        seed()
        val (controller, grid) = photos(2)
        val viewModel = ViewModelProvider(controller.get())[MainActivityViewModel::class.java]
        // An invalid session makes the create fail, which adds a third tile at position 0.
        runBlocking { viewModel.createImagePrompt("not-a-session", "a fox", "dall-e-3") }
        TestSupport.waitUntil { grid.adapter!!.itemCount == 3 }
        TestSupport.waitUntil { grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.deleteItemLoad) != null }
        // The error tile has a delete button but no download button, and deleting it leaves the
        // two seeded tiles.
        assertEquals(null, tile(grid, 0).findViewById<View>(R.id.downloadItem))
        tile(grid, 0, R.id.deleteItemLoad).performClick()
        TestSupport.waitUntil { grid.adapter!!.itemCount == 2 }
    }
}
