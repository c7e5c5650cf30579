/*
 * Moshi body with one token string under the JSON key token.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserToken(
    @Json(name = "token") val token: String
)
