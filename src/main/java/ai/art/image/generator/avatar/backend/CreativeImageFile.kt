/*
 * Holds one image entry; the JSON key avifKey fills avifUrl, which defaults to null.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreativeImageFile(
    @Json(name = "url")
    val url: String,
    @Json(name = "avifKey")
    val avifUrl: String? = null,
)
