/*
 * Holds a width and height, read and written as two required JSON integers.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeImage(
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
)
