/*
 * Keeps screen state for the image-generation flow, and reads and writes persistent flags,
 * counters, prompt strings and JSON lists in SavedPreferences.mmkv. Simple flags are stored
 * directly under string keys. For the prompt and prompt-type values, the setters write both a
 * LiveData and the store, so observers and later sessions see the same value. Each public LiveData
 * getter returns its MutableLiveData backing field, so callers can also write to it. The stored
 * lists and sets are read and written in full on each call.
 */
package ai.art.image.generator.avatar.viewmodels

import ai.art.image.generator.avatar.repo.LocaleRepository
import ai.art.image.generator.avatar.repo.LocaleViewModel
import ai.avatar.base.SavedPreferences
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A getter that reads a key never written returns that key's default, which is false for most
 * flags here.
 */
class DataViewModel @Inject constructor(localeRepository: LocaleRepository) : LocaleViewModel(localeRepository) {

    private var _prompt: MutableLiveData<String> = MutableLiveData()
    val prompt: MutableLiveData<String> get() = _prompt

    private var _isPrompt: MutableLiveData<String> = MutableLiveData()
    val isPrompt: MutableLiveData<String> get() = _isPrompt


    private var _count: MutableLiveData<Int> = MutableLiveData()
    val count: MutableLiveData<Int> get() = _count

    private var _byteArrayData: MutableLiveData<Bitmap> = MutableLiveData()
    val byteArrayData: MutableLiveData<Bitmap> get() = _byteArrayData

    /**
     * The setter and getter for each flag must use the same key string, because nothing shared
     * holds the keys.
     */
    fun setIsNeedToDelete(isNeed: Boolean) {
        SavedPreferences.mmkv.putBoolean("isNeedToDelete", isNeed)
    }

    fun isNeedToDelete(): Boolean {
        return SavedPreferences.mmkv.getBoolean("isNeedToDelete", false)
    }

    fun setNeedToSendWatermark(isNeed: Boolean) {
        SavedPreferences.mmkv.putBoolean("setNeedToSendWatermark", isNeed)
    }

    /**
     * This is the only flag here that defaults to true, so it reads true until
     * setNeedToSendWatermark(false) is called.
     */
    fun isNeedToSendWatermark(): Boolean {
        return SavedPreferences.mmkv.getBoolean("setNeedToSendWatermark", true)
    }

    fun setIsNeedToShowButton(isNeed: Boolean) {
        SavedPreferences.mmkv.putBoolean("isNeedToShowButton", isNeed)
    }

    fun isNeedToShowButton(): Boolean {
        return SavedPreferences.mmkv.getBoolean("isNeedToShowButton", false)
    }

    /**
     * Reads the stored count and then writes it back plus one: on the first launch the count is
     * absent, reads 0, and is stored as 1.
     */
    fun incrementLaunchCount() {
        val launchCount = SavedPreferences.mmkv.getInt("launchCount", 0) + 1
        SavedPreferences.mmkv.putInt("launchCount", launchCount)
    }

    fun isSubscriptionClosed(): Boolean {
        return SavedPreferences.mmkv.getBoolean("isClosed", false)
    }

    fun isOnboardingPassed(): Boolean {
        return SavedPreferences.mmkv.getBoolean("onboarding", false)
    }

    fun getLaunchCount(): Int {
        return SavedPreferences.mmkv.getInt("launchCount", 0)
    }

    /**
     * 0L means no time has been stored yet under "last_review_prompt".
     */
    fun getLastTime(): Long {
        return SavedPreferences.mmkv.decodeLong("last_review_prompt", 0L)
    }

    fun encodeCurrentTime(currentTime: Long) {
        SavedPreferences.mmkv.encode("last_review_prompt", currentTime)
    }

    /**
     * It is created on first access. The new collector gets the last value again (replay 1), and
     * there is one extra buffer slot. When both are full because a collector is slow, DROP_LATEST
     * discards the newly emitted value rather than suspending the emitter.
     */
    val showBottom: MutableSharedFlow<Boolean> by lazy { MutableSharedFlow<Boolean>(1, 1, BufferOverflow.DROP_LATEST) }

    private val _hideTutorial: MutableLiveData<Boolean> = MutableLiveData()
    val hideTutorial: MutableLiveData<Boolean> get() = _hideTutorial

    private val _hideBottomMenuTutorial: MutableLiveData<Boolean> = MutableLiveData()
    val hideBottomMenuTutorial: MutableLiveData<Boolean> get() = _hideBottomMenuTutorial

    private val _hideTutorialGeek: MutableLiveData<Boolean> = MutableLiveData()
    val hideTutorialGeek: MutableLiveData<Boolean> get() = _hideTutorialGeek

    fun getPhotoConfirmed(): Boolean {
        return SavedPreferences.mmkv.getBoolean("photoConfirmed", false)
    }


    fun setPhotoConfirmed(isConfirmed: Boolean) {
        SavedPreferences.mmkv.putBoolean("photoConfirmed", isConfirmed)
    }

    private val _typeOfImage: MutableLiveData<Boolean> = MutableLiveData()
    val typeOfImage: MutableLiveData<Boolean> get() = _typeOfImage

    /**
     * The declared type is nullable, but a missing key returns 0, not null.
     */
    fun getIntFromSharedPreference(key: String): Int? {
        return SavedPreferences.mmkv.getInt(key, 0)
    }


    fun getIntFromSharedPreferences(key: String): MutableList<Int>? {
        val gson = Gson()
        val sharedPreferencesValue = SavedPreferences.mmkv.getString(key, null)
        // Gson returns null when the stored string is null or absent, so a missing key yields null.
        return gson.fromJson(
            sharedPreferencesValue,
            object : TypeToken<ArrayList<Int>>() {}.type
        )
    }

    /**
     * The stored string must be a JSON array such as "[1.5,2.0]". A missing key gives null, and
     * malformed JSON makes Gson throw.
     */
    fun getFloatFromSharedPreferences(key: String): MutableList<Float>? {
        val gson = Gson()
        val sharedPreferencesValue = SavedPreferences.mmkv.getString(key, null)
        return gson.fromJson(
            sharedPreferencesValue,
            object : TypeToken<ArrayList<Float>>() {}.type
        )
    }

    fun getUrlsFromSharedPreferences(key: String): MutableList<String>? {
        val gson = Gson()
        val sharedPreferencesValue = SavedPreferences.mmkv.getString(key, null)
        return gson.fromJson(
            sharedPreferencesValue,
            object : TypeToken<ArrayList<String>>() {}.type
        )
    }

    /**
     * Resets the prompt to "create" in both the store and the prompt LiveData. Setting value
     * directly must happen on the main thread.
     */
    fun saveDefaultPromptValue() {
        SavedPreferences.mmkv.edit().putString("promptKey", "create")
            ?.apply()
        _prompt.value = "create"
    }

    /**
     * Each flag goes under its own key, and removePhoto is the value stored under "afterPhoto".
     */
    fun setPhotoStatus(removePhoto: Boolean, createPhotoNeed: Boolean, afterSend: Boolean) {
        SavedPreferences.mmkv.putBoolean("afterPhoto", removePhoto).apply()
        SavedPreferences.mmkv.putBoolean("createPhotoNeed", createPhotoNeed).apply()
        SavedPreferences.mmkv.putBoolean("afterSend", afterSend).apply()
    }

    /**
     * isPrompt and the "isPromt" key are kept in step, as setFilterValue also does.
     */
    fun selectedPromptKey(value: String) {
        _isPrompt.value = value
        SavedPreferences.mmkv.edit().putString("isPromt", value).apply()
    }

    /**
     * Same pair of writes as saveDefaultPromptValue, but with a value from the caller.
     */
    fun editTextValue(value: String) {
        _prompt.value = value
        SavedPreferences.mmkv.edit().putString("promptKey", value)
            ?.apply()
    }

    fun removePhotoStatus() {
        SavedPreferences.mmkv.edit().putBoolean("changeMakedPhoto", false)?.apply()
    }


    /**
     * Each tutorial status is false until its hide method stores true, and nothing here sets it
     * back to false.
     */
    fun getAiGeekTutorialStatus(): Boolean {
        return SavedPreferences.mmkv.getBoolean("tutorialGeek", false)
    }

    fun hideTutorialAiGeek() {
        SavedPreferences.mmkv.edit().putBoolean("tutorialGeek", true).apply()
    }

    fun hideTutorialMain() {
        SavedPreferences.mmkv.edit().putBoolean("tutorial", true).apply()
    }

    fun getMainTutorialStatus(): Boolean {
        return SavedPreferences.mmkv.getBoolean("tutorial", false)
    }


    /**
     * Returns "ai_geek" when the key is absent. toString turns a null result into the text "null".
     */
    fun getPhotoFragmentTaken(): String {
        return SavedPreferences.mmkv.getString("photoReceivedPlace", "ai_geek").toString()

    }

    fun setPhotoFragmentTaken(value: String) {
        SavedPreferences.mmkv.edit().putString("photoReceivedPlace", value).apply()
    }

    /**
     * The same as selectedPromptKey("filter").
     */
    fun setFilterValue() {
        _isPrompt.value = "filter"
        SavedPreferences.mmkv.edit().putString("isPromt", "filter").apply()

    }

    fun setPromptValue(value: String) {
        SavedPreferences.mmkv.edit().putString("setPromptValue", value).apply()

    }

    fun getPromptValue(): String {
        return SavedPreferences.mmkv.getString("setPromptValue", "ai_geek").toString()

    }

    fun setMenuValue(value: Int) {
        SavedPreferences.mmkv.edit().putInt("mainMenuValue", value).apply()

    }

    fun getMenuValue(): Int {
        return SavedPreferences.mmkv.getInt("mainMenuValue", 0)

    }

    fun setPromptFromFiltersValue(value: String) {
        SavedPreferences.mmkv.edit().putString("setPromptFromFiltersvalue", value).apply()

    }

    /**
     * The key is spelled with a lowercase "value" and must match the setter exactly. The long
     * prompt text is returned until a value has been saved.
     */
    fun getPromptFromFiltersValue(): String {
        return SavedPreferences.mmkv.getString(
            "setPromptFromFiltersvalue",
            "Transform this photo into a soft-colored Studio Ghibli animation style. Use gentle lighting and detailed background. The style should resemble works from My Neighbor Totoro, Spirited Away, or Howl's Moving Castle."
        ).toString()

    }

    private var _positionOfFilter: MutableLiveData<Int> =
        MutableLiveData()
    val positionOfFilter: MutableLiveData<Int> get() = _positionOfFilter

    private var _positionOfFilterPressed: MutableLiveData<Int> =
        MutableLiveData()
    val positionOfFilterPressed: MutableLiveData<Int> get() = _positionOfFilterPressed


    /**
     * Starts at -1, unlike the other LiveData here, which have no value until one is set.
     */
    private val _selectedPosition = MutableLiveData<Int>(-1) // Keep track of the selected position
    val selectedPosition: MutableLiveData<Int> get() = _selectedPosition


    /**
     * Adds the URL to the stored set and writes the whole set back. A URL already present leaves
     * the set unchanged, and a missing key starts from an empty set.
     */
    fun checkClickedItems(imageUrl: String) {
        val sharedPref = SavedPreferences.mmkv
        val clickedItems = sharedPref.getStringSet("clickedPhotosList", mutableSetOf()) ?: mutableSetOf()
        clickedItems.add(imageUrl)
        sharedPref.putStringSet("clickedPhotosList", clickedItems).apply()
    }

    /**
     * Works like checkClickedItems but on the "savedPhotosList" key.
     */
    fun checkSavedItems(imageUrl: String) {
        val sharedPref = SavedPreferences.mmkv
        val savedItems = sharedPref.getStringSet("savedPhotosList", mutableSetOf()) ?: mutableSetOf()
        savedItems.add(imageUrl)
        sharedPref.putStringSet("savedPhotosList", savedItems).apply()
    }


}
