/*
 * Describes a preset read from JSON: its id, name, prompt and negative prompt, strength, model,
 * preview URL and creation time.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * createdAt is a java.util.Date, which Moshi has no built-in adapter for, so the Moshi instance in
 * use needs a Date adapter registered.
 */
@JsonClass(generateAdapter = true)
class PresetDto(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "prompt")
    val prompt: String,

    @Json(name = "negativePrompt")
    val negativePrompt: String,

    @Json(name = "strength")
    val strength: Float,

    @Json(name = "useDefaultPromptImprover")
    val useDefaultPromptImprover: Boolean,

    @Json(name = "model")
    val model: String,

    @Json(name = "previewUrl")
    val previewUrl: String,

    @Json(name = "createdAt")
    val createdAt: Date,
)
