package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON key "text" maps to the Kotlin property token, in both directions.
 */
class TextImageJsonAdapter(moshi: Moshi) : JsonAdapter<TextImage>() {
    /**
     * This has a single option, so selectName returns 0 for "text" and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "text",
        )

    /**
     * The "token" label only names the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * 31 is the length of "GeneratedJsonAdapter(TextImage)".
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("TextImage").append(')')
        }

    /**
     * Input {"text": "abc"} produces TextImage(token = "abc"). A null or absent "text" throws a
     * JsonDataException naming token/text.
     */
    override fun fromJson(reader: JsonReader): TextImage {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "token",
                                "text",
                                reader,
                            )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TextImage(
            token = token ?: throw Util.missingProperty("token", "text", reader),
        )
    }

    /**
     * The output holds exactly one key, "text", whatever extra keys were in the input.
     */
    override fun toJson(
        writer: JsonWriter,
        value: TextImage?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
