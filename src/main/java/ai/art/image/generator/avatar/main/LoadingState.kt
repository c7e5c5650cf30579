/*
 * Four loading and deletion states, each with a changeable integer code.
 */
package ai.art.image.generator.avatar.main

import androidx.annotation.Keep

@Keep
enum class LoadingState(var state: Int) {
    DELETE_ERROR(0),
    LOADING(1),
    DELETE_LOADING(2),
    ERROR(3)
}
