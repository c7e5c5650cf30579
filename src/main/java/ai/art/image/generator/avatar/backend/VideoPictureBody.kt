/*
 * Request payload holding a prompt, a frame count, a strength and image bytes, each under a JSON
 * key named like its property.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPictureBody(
  @Json(name = "prompt") val prompt: String,
  @Json(name = "numberOfFrames") val numberOfFrames: Int,
  @Json(name = "strength") val strength: Float,
  @Json(name = "image") val image: ByteArray
)
