/*
 * Moshi body with one text string under the JSON key text.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TextImage(
    @Json(name = "text") val text: String
)
