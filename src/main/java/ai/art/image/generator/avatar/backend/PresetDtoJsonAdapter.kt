/*
 * Converts PresetDto objects to and from JSON objects with nine keys, handing each value to an
 * adapter fetched once from the Moshi instance given to the constructor. fromJson takes the keys
 * in any order and matches them to the options table by index. It holds each value in a local
 * until endObject, then builds the object, and fails if any key was never seen. toJson writes all
 * nine keys in one fixed order. Every adapter is looked up at construction, so the Moshi instance
 * must already handle String, float, boolean and Date.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PresetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PresetDto>() {
    /**
     * Positions in this list are the indexes selectName returns, so this order must match the when
     * branches in fromJson: "strength" is 4 and "createdAt" is 8. Reordering one without the other
     * puts values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "prompt",
            "negativePrompt",
            "strength",
            "useDefaultPromptImprover",
            "model",
            "previewUrl",
            "createdAt",
        )

    /**
     * One String adapter serves id, name, prompt, negativePrompt, model and previewUrl; the "id"
     * argument only labels a lookup failure.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "strength")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "useDefaultPromptImprover")

    /**
     * Moshi has no built-in Date adapter, so one must be registered on the Moshi instance; without
     * it, building this adapter fails before any JSON is read.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "createdAt")

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("PresetDto").append(')')
        }

    override fun fromJson(reader: JsonReader): PresetDto {
        // Each local starts null to mean not seen yet; a JSON null is rejected when read, so a
        // null left after the loop can only mean the key was absent.
        var id: String? = null
        var name: String? = null
        var prompt: String? = null
        var negativePrompt: String? = null
        var strength: Float? = null
        var useDefaultPromptImprover: Boolean? = null
        var model: String? = null
        var previewUrl: String? = null
        var createdAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read each time and the last value wins, so two "name" entries
            // leave the second.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once, naming the field and the reader's path, instead
                    // of waiting for the missing-key check.
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }
                1 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                }
                2 -> {
                    prompt =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "prompt",
                                "prompt",
                                reader,
                            )
                }
                3 -> {
                    negativePrompt =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "negativePrompt",
                                "negativePrompt",
                                reader,
                            )
                }
                4 -> {
                    strength =
                        floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "strength",
                                "strength",
                                reader,
                            )
                }
                5 -> {
                    useDefaultPromptImprover =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "useDefaultPromptImprover",
                                "useDefaultPromptImprover",
                                reader,
                            )
                }
                6 -> {
                    model =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "model",
                                "model",
                                reader,
                            )
                }
                7 -> {
                    previewUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "previewUrl",
                                "previewUrl",
                                reader,
                            )
                }
                8 -> {
                    createdAt =
                        dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "createdAt",
                                "createdAt",
                                reader,
                            )
                }
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so the name is
                    // skipped first and then its whole value, however nested, which leaves the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence checks, so a missing property is reported only after
        // the whole object has been consumed.
        reader.endObject()
        // Required keys are checked in constructor order; the first absent one, for example
        // negativePrompt in an object that has all the others, throws a missing-property error and
        // no PresetDto is built.
        return PresetDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
            negativePrompt =
                negativePrompt ?: throw Util.missingProperty(
                    "negativePrompt",
                    "negativePrompt",
                    reader,
                ),
            strength =
                strength ?: throw Util.missingProperty(
                    "strength",
                    "strength",
                    reader,
                ),
            useDefaultPromptImprover =
                useDefaultPromptImprover ?: throw Util.missingProperty(
                    "useDefaultPromptImprover",
                    "useDefaultPromptImprover",
                    reader,
                ),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            previewUrl = previewUrl ?: throw Util.missingProperty("previewUrl", "previewUrl", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PresetDto?,
    ) {
        // Refuses null instead of writing a JSON null; callers that need nulls must use the
        // nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written every time, in the same order as the options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("prompt")
        stringAdapter.toJson(writer, value.prompt)
        writer.name("negativePrompt")
        stringAdapter.toJson(writer, value.negativePrompt)
        writer.name("strength")
        floatAdapter.toJson(writer, value.strength)
        writer.name("useDefaultPromptImprover")
        booleanAdapter.toJson(writer, value.useDefaultPromptImprover)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("previewUrl")
        stringAdapter.toJson(writer, value.previewUrl)
        writer.name("createdAt")
        dateAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
