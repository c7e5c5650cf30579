/*
 * Holds the user's start version, attribution data, timezone, locale and device identifiers as a
 * Moshi JSON object; only timezone and locale are non-null.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

/**
 * The generated adapter fails on JSON that lacks timezone or locale, while absent nullable fields
 * become null.
 */
@JsonClass(generateAdapter = true)
class UserMetaData(
    @Json(name = "startVersion") val startVersion: String?,
    @Json(name = "appsFlyerAttribution") val appsFlyerAttribution: JSONObject?,
    @Json(name = "timezone") val timezone: String,
    @Json(name = "locale") val locale: String,
    @Json(name = "idfa") val idfa: String?,
    @Json(name = "appFlyerId") val appFlyerId: String?,
    @Json(name = "firebaseInstanceAppId") val firebaseInstanceAppId: String?
)
