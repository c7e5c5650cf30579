package ai.avatar.base

import com.tencent.mmkv.MMKV

/** The app's one key-value store; MMKV.initialize must have run (the Application does it). */
object SavedPreferences {
    /**
     * Fetched on each access, not cached, so loading this object needs no initialized MMKV.
     */
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()
}
