/*
 * Groups a prompt, model, negative prompt, sample count and nested SizeImage; property promt is
 * read and written under JSON key "prompt".
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TextDto(
    @Json(name = "prompt") val promt: String,
    @Json(name = "model") val model: String,
    @Json(name = "negativePrompt") val negativePrompt: String,
    @Json(name = "samples") val samples: Int,
    @Json(name = "size") val size: SizeImage,
)
