/*
 * Pairs a required id with nullable idToken, timezone and locale; none has a default, so all four
 * must be passed.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleAuth(
  @Json(name = "id")
  val id: String,
  @Json(name = "idToken")
  val idToken: String?,
  @Json(name = "timezone")
  val timezone: String?,
  @Json(name = "locale")
  val locale: String?
)
