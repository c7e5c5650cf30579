/*
 * Converts VideoPresetDto to and from a JSON object with nine fields, handing each value to a type
 * adapter taken from the supplied Moshi instance. fromJson matches each key against a fixed option
 * table and stores the value in a nullable local. It builds the DTO only after the object closes,
 * so key order in the input does not matter. toJson writes all nine fields in a fixed order. Every
 * field is required on read: a JSON null or an absent key raises an error that names the field.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class VideoPresetDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoPresetDto>() {

    /**
     * The position in this list is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "prompt",
        "videoUrl",
        "strength",
        "createdAt",
        "simpleUsageCount",
        "index",
        "numberOfFrames",
    )
    /**
     * One String adapter is shared by id, name, prompt and videoUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType,
        emptySet(),
        "strength",
    )
    /**
     * Moshi has no default adapter for java.util.Date, so this lookup fails unless the given Moshi
     * has one registered.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "createdAt",
    )
    /**
     * Shared by simpleUsageCount, index and numberOfFrames.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "simpleUsageCount",
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VideoPresetDto").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
    ): VideoPresetDto {
        // Locals start null so that, after the loop, null means the key never appeared; a
        // duplicate key overwrites its earlier value, so the last one wins.
        var id: String? = null
        var name: String? = null
        var prompt: String? = null
        var videoUrl: String? = null
        var strength: Float? = null
        var createdAt: Date? = null
        var simpleUsageCount: Int? = null
        var index: Int? = null
        var numberOfFrames: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, otherwise the next selectName would read it
                    // in place of a key.
                    reader.skipValue()
                }

                0 -> {
                    // A present but null value fails here with unexpectedNull, which is distinct
                    // from the missingProperty error for an absent key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt", "prompt", reader)
                }

                3 -> {
                    videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl", "videoUrl", reader)
                }

                4 -> {
                    strength = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength", "strength", reader)
                }

                5 -> {
                    createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }

                6 -> {
                    simpleUsageCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simpleUsageCount", "simpleUsageCount", reader)
                }

                7 -> {
                    index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                }

                8 -> {
                    numberOfFrames = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfFrames", "numberOfFrames", reader)
                }

            }
        }
        reader.endObject()
        // Any field still null was absent from the object; checks run in argument order, so
        // {"id":"a"} fails on name first.
        return VideoPresetDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
            videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl", reader),
            strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            simpleUsageCount = simpleUsageCount ?: throw Util.missingProperty("simpleUsageCount", "simpleUsageCount", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            numberOfFrames = numberOfFrames ?: throw Util.missingProperty("numberOfFrames", "numberOfFrames", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VideoPresetDto?,
    ) {
        // The adapter never writes JSON null for the whole object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as options, each through the same adapter used to
        // read it.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("prompt")
        stringAdapter.toJson(writer, value_.prompt)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value_.videoUrl)
        writer.name("strength")
        floatAdapter.toJson(writer, value_.strength)
        writer.name("createdAt")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("simpleUsageCount")
        intAdapter.toJson(writer, value_.simpleUsageCount)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("numberOfFrames")
        intAdapter.toJson(writer, value_.numberOfFrames)
        writer.endObject()
    }
}
