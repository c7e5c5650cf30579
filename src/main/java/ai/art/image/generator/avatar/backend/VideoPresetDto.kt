/*
 * Holds one video preset as read from JSON: id, name, prompt, video URL, strength, frame count,
 * creation time, usage count and an index, each under a key named like its property.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class VideoPresetDto(
  @Json(name = "id") val id: String,
  @Json(name = "name") val name: String,
  @Json(name = "prompt") val prompt: String,
  @Json(name = "videoUrl") val videoUrl: String,
  @Json(name = "strength") val strength: Float,
  @Json(name = "createdAt") val createdAt: Date,
  @Json(name = "simpleUsageCount") val simpleUsageCount: Int,
  @Json(name = "index") val index: Int,
  @Json(name = "numberOfFrames") val numberOfFrames: Int
)
