/*
 * Holds user data: id, email, provider, userName and createdAt are non-null strings, with
 * createdAt kept as text, while locale, timezone, deletedAt, totalCreatives and videoCredits are
 * nullable.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserDto(
    @Json(name = "id") val id: String,
    @Json(name = "email") val email: String,
    @Json(name = "provider") val provider: String,
    @Json(name = "userName") val userName: String,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "locale") val locale: String?,
    @Json(name = "timezone") val timezone: String?,
    @Json(name = "deletedAt") val deletedAt: String?,
    @Json(name = "totalCreatives") val totalCreatives: Int?,
    @Json(name = "videoCredits") val videoCredits: Int?,
)
