/*
 * Moshi model for one generated creative. createdAt relies on the Date adapter registered in
 * BackendFactory, and originalImageKey and model may be null.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class CreativeDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "userId")
    val userId: String,
    @Json(name = "prompt")
    val prompt: String,
    @Json(name = "originalImageKey")
    val originalImageKey: String?,
    @Json(name = "createdAt")
    val createdAt: Date,
    @Json(name = "images")
    val images: List<CreativeImageFile>,
    @Json(name = "model")
    val model: String?
)
