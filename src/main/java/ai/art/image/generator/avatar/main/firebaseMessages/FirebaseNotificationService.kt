/*
 * Handles Firebase Cloud Messaging callbacks, saving each newly issued token in MMKV under
 * firebaseUserToken and passing incoming messages to the base class unchanged.
 */
package ai.art.image.generator.avatar.main.firebaseMessages

import ai.avatar.base.SavedPreferences

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseNotificationService : FirebaseMessagingService() {

    private val notificationId = 100

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        SavedPreferences.mmkv.edit().putString("firebaseUserToken", token)?.apply()
    }

}
