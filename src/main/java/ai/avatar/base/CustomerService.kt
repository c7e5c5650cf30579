package ai.avatar.base

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The customer's stored properties, kept under ":customer:" keys (PurchaseService writes them). */
@Singleton
class CustomerService @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Read from the store on every access, so a value written elsewhere shows at once; an unset
     * key counts as not premium.
     */
    val isPremium: Boolean
        get() = SavedPreferences.mmkv.getBoolean(":customer:premium", false)
}
