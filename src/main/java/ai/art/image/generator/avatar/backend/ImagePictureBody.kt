/*
 * Carries a prompt, raw image bytes and generation settings that Moshi turns into JSON under the
 * key names given in the annotations.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin property promt maps to the JSON key prompt, and all eight properties are non-null, so
 * every key must be present when the object is read.
 */
@JsonClass(generateAdapter = true)
data class ImagePictureBody(
    @Json(name = "prompt")
    val promt: String,

    @Json(name = "image")
    val image: ByteArray,

    @Json(name = "model")
    val model: String,

    @Json(name = "strength")
    val strength: Double,

    @Json(name = "negativePrompt")
    val negativePrompt: String,

    @Json(name = "width")
    val width: Int,

    @Json(name = "height")
    val height: Int,

    @Json(name = "presetId")
    val presetId: String,
)
