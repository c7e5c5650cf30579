/*
 * Holds a required prompt plus nullable model and presetId; none has a default.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageBody(
    @Json(name = "prompt")
    val prompt: String,
    @Json(name = "model")
    val model: String?,
    @Json(name = "presetId")
    val presetId: String?,
)
