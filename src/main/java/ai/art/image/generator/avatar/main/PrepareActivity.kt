/*
 * Shows one generated image and lets the user save it to the shared Pictures collection or share
 * it, with a watermark unless the user turns that off. In onCreate, a collector on
 * viewModel.imageUrl handles each URL in turn. For each one it fetches images, logs a view event,
 * reveals the result views, loads the bitmap into originalBitmap with Glide and then rebinds the
 * click listeners so they act on that URL and bitmap. onResume can emit the stored clicked photo
 * back into imageUrl, which runs the same collector. The save path and both share paths read
 * originalBitmap and the watermark flag in dataModel, so they produce nothing until a load has
 * succeeded.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.Values
import ai.art.image.generator.avatar.addWatermark
import ai.art.image.generator.avatar.databinding.ActivityPrepareBinding
import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.viewmodels.DataViewModel
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.art.image.generator.base.R as BaseR
import ai.avatar.base.EventScope
import ai.avatar.base.SavedPreferences
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt generates Hilt_PrepareActivity on top of AppCompatActivity, and this class extends it so
 * the view models obtained through viewModels() can be injected.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PrepareActivity : Hilt_PrepareActivity() {
    private lateinit var binding: ActivityPrepareBinding
    /**
     * Holds the bitmap of the most recently loaded URL and stays null until a Glide load succeeds.
     * The collector writes it, and saveImage and the share coroutines read it on the IO
     * dispatcher.
     */
    private var originalBitmap: Bitmap? = null
    private val viewModel: MainActivityViewModel by viewModels()
    private val dataModel: DataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrepareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Watermarking starts on each time the activity is created; only the clearWatermark button
        // sets it to false.
        dataModel.setNeedToSendWatermark(true)

        binding.imageReport.setOnClickListener {
            showPopupMenu(binding.imageReport)
        }

        // System back only finishes the activity, without the view model updates that the
        // on-screen back button makes.
        onBackPressedDispatcher.addCallback(this,
            object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )

        // An emitted true switches the presentation to ERROR and false is ignored. The collection
        // is bound to lifecycleScope, so it stops when the activity is destroyed.
        viewModel.errorMessage.onEach { err ->
            when(err) {
                true -> viewModel.changePresentation(MainActivityPresentation.ERROR)
                false -> {}
            }
        }.launchIn(lifecycleScope)
        // These two values are reset on every creation, count to 0 and positionOfFilterPressed to
        // -1.
        dataModel.count.value = 0

        dataModel.positionOfFilterPressed.value = -1

        // Flow collection is sequential, so while one URL's body is suspended on the bitmap load,
        // the next emitted URL waits until this body returns.
        lifecycleScope.launch {
            viewModel.imageUrl.collect { imageUrl ->
                viewModel.getImages(actualAuthorisation, 0, 90)
                // ArtShow is logged only when the URL is non-blank and not yet in the MMKV set.
                // For example, with the set {a}, URL b is logged and URL a is not. The check runs
                // before checkClickedItems, which may update the set.
                val clickedItems = SavedPreferences.mmkv.getStringSet("clickedPhotosList", emptySet()) ?: emptySet()
                if (imageUrl.isNotBlank() && !clickedItems.contains(imageUrl)) {
                    viewModel.logEvent(EventScope.ArtShow())
                }
                dataModel.checkClickedItems(imageUrl)
                // The listener is replaced on each emission so that it captures the current
                // imageUrl. saveImage runs on IO and switches to Main itself for UI work.
                binding.save.setOnClickListener {
                    lifecycleScope.launch(Dispatchers.IO) {
                        saveImage(imageUrl)
                    }
                }

                viewModel.photoShown()
                // After a successful save, saveImage sets this flag to false, so later URLs no
                // longer make the save button visible.
                if(dataModel.isNeedToShowButton()) {
                    binding.save.visibility = View.VISIBLE
                }
                binding.cardViewWithImage.visibility = View.VISIBLE
                binding.backButton.visibility = View.VISIBLE
                binding.instagrammSend.visibility = View.VISIBLE
                binding.instragrammText.visibility = View.VISIBLE
                binding.otherSend.visibility = View.VISIBLE
                binding.otherText.visibility = View.VISIBLE
                // Hiding imageReady until the new bitmap is set keeps the previous image off
                // screen while loading.
                binding.imageReady.visibility = View.INVISIBLE
                // Glide's submit().get() blocks until the bitmap is loaded, so it must run off the
                // main thread; it throws if the load fails, and then this URL is skipped while
                // later ones are still handled.
                originalBitmap = try {
                    withContext(Dispatchers.IO) {
                        Glide.with(this@PrepareActivity)
                            .asBitmap().load(imageUrl)
                            .submit().get()
                    }
                } catch (e: Exception) {
                    // This returns only from the current URL's body, before the listeners below
                    // are rebound, so the share and clear listeners from an earlier URL stay
                    // attached.
                    return@collect
                }

                withContext(Dispatchers.Main) {
                    binding.imageReady.setImageBitmap(originalBitmap)
                    binding.imageReady.visibility = View.VISIBLE
                }

                // Turning the watermark off cannot be undone on this screen: the flag stays false
                // and the button is removed, which affects every later save and share.
                binding.clearWatermark.setOnClickListener {
                    dataModel.setNeedToSendWatermark(false)
                    binding.clearWatermark.visibility = View.GONE
                }

                // Sets afterSend in MMKV before sharing. Both share paths write to the same fixed
                // file, my_images/myImage.jpg, and each share overwrites it.
                binding.otherSend.setOnClickListener {
                    SavedPreferences.mmkv.putBoolean("afterSend", true).apply()
                    val myImageFile = File(getFilesDirPath(), "myImage.jpg")

                    lifecycleScope.launch(Dispatchers.IO) {
                        val watermarkBitmap = BitmapFactory.decodeResource(resources, R.drawable.watermark_dally)
                        // The watermark is applied only while the flag is true. If originalBitmap
                        // is null, final is null and the whole share is skipped.
                        val final = when(dataModel.isNeedToSendWatermark()) {
                            true -> originalBitmap?.let { addWatermark(it, watermarkBitmap, this@PrepareActivity) }
                            false -> originalBitmap
                        }

                        final?.let {
                            // Shared images use JPEG quality 85, while saveImage uses 100.
                            FileOutputStream(myImageFile).use { fos ->
                                final.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                            }

                            // FileProvider throws IllegalArgumentException unless the authority
                            // matches a declared provider whose paths cover the my_images
                            // directory.
                            val photoUri = FileProvider.getUriForFile(
                                this@PrepareActivity,
                                "ai.art.image.generator.avatar.provider",
                                myImageFile
                            )

                            withContext(Dispatchers.Main) {
                                val sendIntent = Intent()
                                viewModel.logEvent(EventScope.ArtShare())
                                sendIntent.apply {
                                    action = Intent.ACTION_SEND
                                    putExtra(Intent.EXTRA_STREAM, photoUri)
                                    type = "image/*"
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    startActivity(Intent.createChooser(sendIntent, "Send to"))
                                }
                            }
                        }
                    }
                }

                // This works like otherSend, but it does not set afterSend and it sends directly
                // to a single app package instead of opening a chooser.
                binding.instagrammSend.setOnClickListener {
                    val myImageFile = File(getFilesDirPath(), "myImage.jpg")

                    lifecycleScope.launch(Dispatchers.IO) {
                        val watermarkBitmap = BitmapFactory.decodeResource(resources, R.drawable.watermark_dally)
                        val final = when(dataModel.isNeedToSendWatermark()) {
                            true -> originalBitmap?.let { addWatermark(it, watermarkBitmap, this@PrepareActivity) }
                            false -> originalBitmap
                        }

                        final?.let {
                            FileOutputStream(myImageFile).use { fos ->
                                final.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                            }

                            val photoUri = FileProvider.getUriForFile(
                                this@PrepareActivity,
                                "ai.art.image.generator.avatar.provider",
                                myImageFile
                            )

                            withContext(Dispatchers.Main) {
                                val sendIntent = Intent()
                                viewModel.logEvent(EventScope.ArtShare())

                                sendIntent.apply {
                                    action = Intent.ACTION_SEND
                                    putExtra(Intent.EXTRA_STREAM, photoUri)
                                    type = "image/*"
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    // With setPackage, startActivity throws
                                    // ActivityNotFoundException when that package has no matching
                                    // activity. The catch turns that into a toast.
                                    setPackage("com.instagram.android")
                                    try {
                                        startActivity(this)
                                    } catch (e: ActivityNotFoundException) {
                                        Toast.makeText(
                                            this@PrepareActivity,
                                            "Instagram app is not installed",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }

                // Finishes the activity, then points currentSubjectMenu at the main menu and asks
                // for the bottom bar to be shown.
                binding.backButton.setOnClickListener {
                    lifecycleScope.launch {
                        if (!isActive) return@launch
                    }
                    finish()
                    viewModel.currentSubjectMenu.value = Values.mainMenuFragment
                    viewModel.showBottom.tryEmit(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the bottom bar while this screen is in front. pictures_count is then set to the
        // size of the stored URL list, for example 5 stored URLs give 5. If the list is null, the
        // count is left unchanged.
        viewModel.showBottom.tryEmit(false)
        val storedUrls = dataModel.getUrlsFromSharedPreferences(key = "img_urls")?.toMutableList()
        storedUrls?.let {
            SavedPreferences.mmkv.edit()?.putInt("pictures_count", it.size)?.apply()
        }
        // When afterPhoto is set, the stored clickedPhoto is emitted into imageUrl, which reruns
        // the collector in onCreate for that URL.
        if(SavedPreferences.mmkv.getBoolean("afterPhoto", false)) {
            val clickedPhoto = SavedPreferences.mmkv.getString("clickedPhoto", "")
            clickedPhoto?.let { photo ->
                lifecycleScope.launch {
                    viewModel.imageUrl.emit(photo)
                }
            }
        }
    }

    /**
     * Hides every result view after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.save.visibility = View.GONE
        binding.cardViewWithImage.visibility = View.GONE
        binding.backButton.visibility = View.GONE
        binding.instagrammSend.visibility = View.GONE
        binding.instragrammText.visibility = View.GONE
        binding.otherSend.visibility = View.GONE
        binding.otherText.visibility = View.GONE
        binding.imageReady.visibility = View.GONE
    }

    /**
     * Inserts a pending MediaStore row in Pictures, writes the bitmap into it as JPEG, and then
     * publishes the row. On Main it then logs the save events, records the URL as saved, swaps the
     * save button for cardSave and shows a toast. It is called on the IO dispatcher from the save
     * listener.
     */
    private suspend fun saveImage(url: String) {
        // The millisecond timestamp gives each saved file a distinct display name.
        val fileName = System.currentTimeMillis().toString() + "_image.jpg"
        val resolver = contentResolver
        // VOLUME_EXTERNAL_PRIMARY and the RELATIVE_PATH and IS_PENDING columns exist only from API
        // 29.
        val imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        // insert returns null if the row cannot be created, and in that case nothing else happens.
        val imageUri = resolver.insert(imageCollection, contentValues)

        imageUri?.let { uri ->
            val final = when(dataModel.isNeedToSendWatermark()) {
                true -> {
                    val watermarkBitmap = BitmapFactory.decodeResource(resources, R.drawable.watermark_dally)
                    originalBitmap?.let { addWatermark(it, watermarkBitmap, this) }
                }
                false -> originalBitmap
            }

            // If originalBitmap is still null (no image loaded yet), nothing is written, no event
            // is logged and no toast is shown, and the MediaStore row inserted above is removed.
            final?.let { finalBitmap ->
                resolver.openOutputStream(uri)?.use { outputStream ->
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }

                // Clearing first makes the update change only IS_PENDING and leaves the other
                // columns as they were.
                contentValues.clear()
                // Setting IS_PENDING back to 0 publishes the entry. While it is 1, other apps
                // cannot see the half-written file.
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)

                withContext(Dispatchers.Main) {
                    viewModel.logEvent(EventScope.ArtSave())
                    viewModel.logEvent(EventScope.SavedItem())
                    // Records this URL as saved in dataModel. setIsNeedToShowButton(false) below
                    // stops later URLs from showing the save button again.
                    dataModel.checkSavedItems(url)

                    dataModel.setIsNeedToShowButton(false)
                    binding.cardSave.visibility = View.VISIBLE
                    binding.save.visibility = View.INVISIBLE
                    Toast.makeText(this@PrepareActivity, "Image saved", Toast.LENGTH_SHORT).show()
                }
            } ?: resolver.delete(uri, null, null)
        }
    }

    /**
     * Creates my_images under the app's internal files directory on first use. The share paths
     * write their temporary JPEG there.
     */
    private fun getFilesDirPath(): File {
        val sharePath = File(filesDir, "my_images")
        if (!sharePath.exists()) {
            sharePath.mkdirs()
        }
        return sharePath
    }

    /**
     * Anchors the popup to the report icon, aligned to the end. Both delete items set the delete
     * flag in dataModel and finish the activity, returning true to mark the click as handled, and
     * any other item returns false.
     */
    private fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(this, view, Gravity.END, 0, R.style.CustomPopupMenu)
        popupMenu.menuInflater.inflate(BaseR.menu.delete_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                BaseR.id.action_delete -> {
                    dataModel.setIsNeedToDelete(true)
                    finish()
                    true
                }
                BaseR.id.action_deletes -> {
                    dataModel.setIsNeedToDelete(true)
                    finish()
                    true
                }

                else -> false
            }
        }

        popupMenu.show()
    }
}
