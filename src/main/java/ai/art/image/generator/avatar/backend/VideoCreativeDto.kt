/*
 * Describes one video with its id, video URL, prompt and creation time, all required when Moshi
 * parses it.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi has no built-in Date adapter, so createdAt needs one registered.
 */
@JsonClass(generateAdapter = true)
class VideoCreativeDto(
    @Json(name = "id") val id: String,
    @Json(name = "videoUrl") val videoUrl: String,
    @Json(name = "prompt") val prompt: String,
    @Json(name = "createdAt") val createdAt: Date,
)
