/*
 * Carries a single required string as the JSON field "req".
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserTokenDto(
    @Json(name = "req") val req: String
)
