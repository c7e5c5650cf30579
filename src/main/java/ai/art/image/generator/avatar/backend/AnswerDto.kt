/*
 * Moshi model for a sign-in response: a session token and its user.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AnswerDto(
    @Json(name = "jwt")
    val jwt: String,
    @Json(name = "user")
    val user: UserDto
)
