/*
 * Carries just a prompt and image bytes, the two-key form of the image request payload.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagePictureBodyWithoutFilter(
    @Json(name = "prompt")
    val promt: String,

    @Json(name = "image")
    val image: ByteArray,
)
