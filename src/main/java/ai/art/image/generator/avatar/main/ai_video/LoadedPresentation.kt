/*
 * Names the two loaded-content tabs, photos and videos; getFragment builds a new fragment instance
 * for the chosen tab on each call.
 */
package ai.art.image.generator.avatar.main.ai_video

import ai.art.image.generator.avatar.main.VideoListFragment
import ai.art.image.generator.avatar.main.navigation.PhotosListFragment

import androidx.fragment.app.Fragment

enum class LoadedPresentation {
    PHOTOS,
    VIDEOS;

    fun getFragment() : Fragment {
        return when (this) {
            PHOTOS -> PhotosListFragment()
            VIDEOS -> VideoListFragment()
        }
    }
}
