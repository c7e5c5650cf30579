/*
 * Robolectric tests for the AI Geek tab of MainActivity. Each test builds the activity, taps the
 * tab, and waits until the fragment tagged "tag" is an AiGeekFragment with its prompt field laid
 * out. It then drives the prompt field and the Create button. Creation tests sign in and subscribe
 * first, then wait for the photos tab and for the backend's single creative, and check its prompt,
 * model and source photo. tearDown resets the process-wide tab choice, the shared bitmap, Adapty
 * and the backend so every test starts from the same state.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.TestSupport
import ai.art.image.generator.avatar.Values
import ai.art.image.generator.avatar.backend.CreativeDto
import ai.art.image.generator.avatar.main.navigation.AiGeekFragment
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.art.image.generator.avatar.main.navigation.PhotosFragment
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.avatar.base.SavedPreferences
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.adapty.Adapty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiGeekTest {
    /**
     * Assigned only by open(), so tearDown checks isInitialized in case a test fails before then.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()

    @After
    fun tearDown() {
        if (::controller.isInitialized) {
            // The tab choice lives in the view model and outlives the activity, so it is set back
            // to the main menu before the activity is destroyed.
            ViewModelProvider(main)[MainActivityViewModel::class.java].currentSubjectMenu.value = Values.mainMenuFragment
            controller.pause().stop().destroy()
        }
        // BitmapSingleton is static, so a photo picked in one test would otherwise carry into the
        // next.
        BitmapSingleton.bitmap = null
        Adapty.resetForTest()
        TestSupport.stopBackend()
    }

    /** The main screen, then its AI Geek tab. */
    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.findViewById<View>(R.id.ai_geek_navigation).performClick()
        // The field is looked up only after the tag resolves to AiGeekFragment, because the tab
        // switch may not be finished when the click returns.
        TestSupport.waitUntil(30_000) { main.supportFragmentManager.findFragmentByTag("tag") is AiGeekFragment }
        TestSupport.waitUntil(30_000) { main.findViewById<View>(R.id.editTextText) != null }
    }

    /**
     * Casts on every read, so it throws once Create has moved the tag to the photos tab.
     */
    private val geek get() = main.supportFragmentManager.findFragmentByTag("tag") as AiGeekFragment

    private fun type(text: String) {
        geek.binding.editTextText.setText(text)
        // The condition is already true, so the wait ends at its first check.
        TestSupport.waitUntil(30_000) { true }
    }

    private fun create() = geek.binding.create.performClick()

    /** The history tab with the new image first in its grid; the backend's record of it. */
    private fun createdInHistory(): CreativeDto {
        TestSupport.waitUntil(30_000) { main.supportFragmentManager.findFragmentByTag("tag") is PhotosFragment }
        TestSupport.waitUntil(30_000) { creatives(TestSupport.backend.baseUrl()).isNotEmpty() }
        // Requires exactly one tile whose view type at position 0 is 0, and single() below also
        // fails if the backend holds more than one creative.
        TestSupport.waitUntil(30_000) { val grid = main.findViewById<RecyclerView>(R.id.recyclerLoad); grid?.adapter?.itemCount == 1 && grid.adapter?.getItemViewType(0) == 0 }
        return creatives(TestSupport.backend.baseUrl()).single()
    }

    @Test
    fun subscribedTextOnlyCreateSendsThePromptToTextAndShowsTheResultInHistory() {
        TestSupport.signedIn()
        TestSupport.subscribe()
        open()
        type("a cat astronaut in watercolour")
        create()
        val creative = createdInHistory()
        assertEquals("a cat astronaut in watercolour", creative.prompt)
        assertEquals("dall-e-3", creative.model)
        // No photo was picked, so the backend records no source image key.
        assertNull(creative.originalImageKey)
        val viewModel = ViewModelProvider(main)[MainActivityViewModel::class.java]
        // The newest URL saved under "img_urls" must be the one the backend returned.
        assertEquals(creative.images.first().url, viewModel.getUrlsFromSharedPreferences("img_urls")!!.first())
    }

    @Test
    fun subscribedCreateWithAPhotoGoesToEdit() {
        TestSupport.signedIn()
        TestSupport.subscribe()
        open()
        pickFromGallery(main)
        type("make it glow")
        create()
        val creative = createdInHistory()
        assertEquals("make it glow", creative.prompt)
        // With a picked photo the request takes the edit path, which the backend records under
        // this model name.
        assertEquals("stub-edit", creative.model)
        assertNotNull(creative.originalImageKey)
    }

    @Test
    fun emptyPromptLeavesCreateDisabled() {
        TestSupport.signedIn()
        open()
        type("something")
        assertTrue(main.findViewById<View>(R.id.create).isEnabled)
        type("")
        assertFalse(main.findViewById<View>(R.id.create).isEnabled)
    }

    @Test
    fun eachPromptEditCountsOnce() {
        TestSupport.signedIn()
        open()
        // The count is read after open(), so edits made while opening do not matter; three setText
        // calls must add exactly three.
        val before = geek.count
        listOf("a", "ab", "abc").forEach { type(it) }
        assertEquals(before + 3, geek.count)
    }

    @Test
    fun tutorialShowsOnce() {
        TestSupport.signedIn()
        open()
        val frame = main.findViewById<View>(R.id.tutorial_frame)
        TestSupport.waitUntil(30_000) { main.findViewById<View>(R.id.tutorialButton) != null }
        assertEquals(View.VISIBLE, frame.visibility)
        // Two taps close the tutorial, and the "tutorialGeek" flag must then be saved.
        repeat(2) { main.findViewById<View>(R.id.tutorialButton).performClick() }
        assertEquals(View.GONE, frame.visibility)
        assertTrue(SavedPreferences.mmkv.getBoolean("tutorialGeek", false))
        // Destroying by hand and reopening checks that the saved flag keeps the frame hidden;
        // tearDown later ends the new controller.
        controller.pause().stop().destroy()
        open()
        assertEquals(View.GONE, main.findViewById<View>(R.id.tutorial_frame).visibility)
    }
}
