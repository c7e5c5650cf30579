package ai.art.image.generator.avatar.viewmodels

import ai.art.image.generator.avatar.ApplicationScope
import ai.art.image.generator.avatar.Values
import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.backend.BackendRepository
import ai.art.image.generator.avatar.backend.CreativeDto
import ai.art.image.generator.avatar.backend.ImagePictureBodyWithoutFilter
import ai.art.image.generator.avatar.backend.VideoPictureBody
import ai.art.image.generator.avatar.main.LoadingState
import ai.art.image.generator.avatar.main.MainActivityPresentation
import ai.art.image.generator.avatar.main.ai_video.LoadedPresentation
import ai.art.image.generator.avatar.repo.LocaleRepository
import ai.art.image.generator.avatar.repo.LocaleViewModel
import ai.art.image.generator.avatar.subscription.SubscriptionState
import ai.avatar.base.AnalyticsModule
import ai.avatar.base.EventScope
import ai.avatar.base.PurchaseService
import ai.avatar.base.SavedPreferences
import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainActivityViewModel @Inject constructor(
    private val analyticsModule: AnalyticsModule,
    private val purchaseService: PurchaseService,
    localeRepository: LocaleRepository,
    private val backendRepository: BackendRepository,
    application: Application
) : LocaleViewModel(localeRepository), SubscriptionState {

    val currentPresentationSubject = MutableStateFlow(MainActivityPresentation.MAIN_MENU)

    /** The main screen's tab (Values.mainMenuFragment, aiGeekFragment, historyFragment), for every screen. */
    val currentSubjectMenu: MutableLiveData<Int> get() = subjectMenu

    /** Shows (true) or hides MainActivity's bottom bar, from any screen. */
    val showBottom: MutableSharedFlow<Boolean> get() = bottom

    /** A LoadingState value: how the newest image creation is going. */
    val isLoadingItemFlow = MutableStateFlow(LoadingState.DELETE_ERROR.state)
    var addedPosition = 0
    var urlIds: MutableList<String>? = null
    var newImageUrl = ""

    val imageUrl = MutableSharedFlow<String>(replay = 1)
    val errorMessage = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val errorAuth = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val _isUserAuthenticated = MutableLiveData(false)
    val isUserAuthenticated: LiveData<Boolean> get() = _isUserAuthenticated

    private var restored = false

    fun changePresentation(presentation: MainActivityPresentation) {
        currentPresentationSubject.value = presentation
    }

    fun values(): List<LoadedPresentation> = LoadedPresentation.values().toList()

    // ---- Purchases ---- //

    override fun isSubscribed(): Boolean =
        SavedPreferences.mmkv.getBoolean(":customer:premium", false) || purchaseService.isSubscribed.value

    fun isRestored(): Boolean = restored

    suspend fun restorePurchases() {
        restored = try {
            purchaseService.restorePurchases()
        } catch (e: Exception) {
            Log.v("RestoreException", e.toString())
            false
        }
    }

    // ---- Sign-in ---- //

    /** Throws when the backend refuses or cannot be reached; the caller retries. */
    suspend fun authUserGoogle(id: String, idToken: String, timezone: String, locale: String) {
        val answer = backendRepository.authGoogle(id, idToken, timezone, locale)
        SavedPreferences.mmkv.edit()
            .putString("jwt", answer.jwt)
            .putString("usersName", answer.user.userName)
            .putString("usersEmail", answer.user.email)
            .putString("usersProvider", answer.user.provider)
            .apply()
        _isUserAuthenticated.value = true
    }

    /** Runs on the app-wide scope, so it finishes after the sign-in screen has closed. */
    fun postUserToken(header: String, token: String) {
        ApplicationScope.getInstance().launch {
            try {
                backendRepository.postUserToken(header, token)
            } catch (e: Exception) {
                Log.e("postUserToken", e.toString())
            }
        }
    }

    fun identify(id: String, email: String, name: String, provider: String) {
        track("identify_$provider")
        ApplicationScope.getInstance().launch { purchaseService.updateProfile() }
    }

    // ---- Account ---- //

    /** Signs out on the backend; false, with the session kept, when that fails. */
    suspend fun logout(): Boolean = endSession { backendRepository.logoutUser(it); true }

    /** Deletes the user on the backend; false, with the session kept, when that fails. */
    suspend fun deleteAccount(): Boolean = endSession { backendRepository.deleteUser(it).isSuccessful }

    /**
     * The push token is taken off first, while the jwt still opens the session; when [end]
     * succeeds the stored session is cleared, so MainActivity opens LoginActivity.
     */
    private suspend fun endSession(end: suspend (String) -> Boolean): Boolean {
        val header = actualAuthorisation
        val token = SavedPreferences.mmkv.getString("firebaseUserToken", "") ?: ""
        if (token.isNotEmpty()) {
            try { backendRepository.deleteUserToken(header, token) } catch (e: Exception) { Log.e("deleteUserToken", e.toString()) }
        }
        val ended = try { end(header) } catch (e: Exception) { Log.e("endSession", e.toString()); false }
        if (!ended) return false
        SavedPreferences.mmkv.edit()
            .remove("jwt")
            .putBoolean("loginActivity", true)
            .remove("usersName")
            .remove("usersEmail")
            .remove("usersProvider")
            .apply()
        return true
    }

    // ---- Images ---- //

    suspend fun getImages(header: String, page: Int, pageSize: Int) {
        try {
            val images = backendRepository.getImagesBy(header, page, pageSize)
                .filter { it.images.isNotEmpty() }
            urlIds = images.map { it.id }.toMutableList()
            saveToSharedPreferences("img_urls", images.map { it.images.first().url })
            saveToSharedPreferences("img_urls_id", images.map { it.id })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("getImages", e.toString())
            errorMessage.tryEmit(true)
        }
    }

    /** The image styles and the video presets, stored under the keys their screens read. */
    suspend fun getFilters(header: String) {
        try {
            val presets = backendRepository.getFilters(header)
            saveToSharedPreferences(Values.urlFilterKey, presets.map { it.previewUrl })
            saveToSharedPreferences(Values.nameFiltersKey, presets.map { it.name })
            saveToSharedPreferences(Values.promptFiltersKey, presets.map { it.prompt })
            saveToSharedPreferences(Values.negativePromptFiltersKey, presets.map { it.negativePrompt })
            saveToSharedPreferences(Values.modelFiltersKey, presets.map { it.model })
            saveToSharedPreferences(Values.presetIdFiltersKey, presets.map { it.id })
            save(Values.strengthFiltersKey, presets.map { it.strength })
            val videoPresets = backendRepository.getFiltersVideo(header)
            saveToSharedPreferences("urlVideo", videoPresets.map { it.videoUrl })
            saveToSharedPreferences("nameVideo", videoPresets.map { it.name })
            saveToSharedPreferences("promptVideo", videoPresets.map { it.prompt })
            save("numberOfFramesVideo", videoPresets.map { it.numberOfFrames })
            save("strengthVideo", videoPresets.map { it.strength })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("getFilters", e.toString())
            errorMessage.tryEmit(true)
        }
    }

    suspend fun deleteImages(header: String, id: String) {
        try {
            backendRepository.deleteImage(header, id)
        } catch (e: Exception) {
            Log.e("deleteImages", e.toString())
            errorMessage.tryEmit(true)
        }
    }

    suspend fun createImageWithFilter(header: String, prompt: String, image: ByteArray) = create {
        backendRepository.createImageWithFilter(header, ImagePictureBodyWithoutFilter(prompt, image))
    }

    suspend fun createImageWithoutFilter(header: String, prompt: String, image: ByteArray) = create {
        backendRepository.createImageWithoutFilter(header, ImagePictureBodyWithoutFilter(prompt, image))
    }

    suspend fun createImagePrompt(header: String, prompt: String, model: String) = create {
        backendRepository.createImagePrompt(header, prompt, model)
    }

    /** LOADING with a placeholder row first, then the new image at the front (DELETE_LOADING) or ERROR. */
    private suspend fun create(request: suspend () -> CreativeDto) {
        addedPosition = 1
        isLoadingItemFlow.value = LoadingState.LOADING.state
        try {
            val creative = request()
            newImageUrl = creative.images.first().url
            val urls = getUrlsFromSharedPreferences("img_urls")?.toMutableList() ?: mutableListOf()
            val ids = urlIds ?: getUrlsFromSharedPreferences("img_urls_id")?.toMutableList() ?: mutableListOf()
            urls.add(0, newImageUrl)
            ids.add(0, creative.id)
            urlIds = ids
            saveToSharedPreferences("img_urls", urls)
            saveToSharedPreferences("img_urls_id", ids)
            isLoadingItemFlow.value = LoadingState.DELETE_LOADING.state
        } catch (e: Exception) {
            Log.e("createImage", e.toString())
            isLoadingItemFlow.value = LoadingState.ERROR.state
        }
    }

    // ---- Videos ---- //

    /** The user's video credits ("creditsvideo") and finished videos ("urlVideoReady", oldest first). */
    suspend fun getUser(header: String) {
        try {
            val user = backendRepository.getUser(header)
            SavedPreferences.mmkv.edit().putInt("creditsvideo", user.videoCredits ?: 0).apply()
            saveToSharedPreferences("urlVideoReady", backendRepository.getVideos(header).map { it.videoUrl })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("getUser", e.toString())
            errorMessage.tryEmit(true)
        }
    }

    suspend fun createVideo(header: String, prompt: String, numberOfFrames: Int, strength: Float, image: ByteArray) {
        try {
            backendRepository.createVideo(header, VideoPictureBody(prompt, numberOfFrames, strength, image))
            getUser(header)
        } catch (e: Exception) {
            Log.e("createVideo", e.toString())
            SavedPreferences.mmkv.edit().putBoolean("isVideoReady", true).apply()
            errorMessage.tryEmit(true)
        }
    }

    // ---- Stored lists ---- //

    fun getUrlsFromSharedPreferences(key: String): List<String>? =
        Gson().fromJson(SavedPreferences.mmkv.getString(key, null), object : TypeToken<ArrayList<String>>() {}.type)

    fun saveToSharedPreferences(key: String, list: List<String>) = save(key, list)

    private fun save(key: String, list: List<Any>) {
        SavedPreferences.mmkv.edit().putString(key, Gson().toJson(list)).apply()
    }

    // ---- Analytics ---- //

    fun logEvent(event: EventScope) {
        analyticsModule.logEvent(event)
        analyticsModule.uploadEvents()
    }

    fun logEventLoginSuccess() = track("login_success")
    fun logEventLogin() = track("login_shown")
    fun logEventWelcome() = track("onboarding_welcome")
    fun logEventCat() = track("onboarding_cats")
    fun logEventFilters() = track("onboarding_filters")
    fun yourArt() = track("your_art")
    fun yourArtPhoto() = track("your_art_photo")
    fun yourArtVideo() = track("your_art_video")
    fun yourVideo() = track("your_video")
    fun photoShown() = track("photo_shown")
    fun videoCreate() = track("video_create")
    fun videoRequested() = track("video_requested")
    fun videoReceived() = track("video_received")
    fun videoShown() = track("video_shown")

    private fun track(name: String) {
        analyticsModule.logEvent(name)
        analyticsModule.uploadEvents()
    }

    private companion object {
        val subjectMenu = MutableLiveData<Int>()
        val bottom = MutableSharedFlow<Boolean>(extraBufferCapacity = 8)
    }
}
