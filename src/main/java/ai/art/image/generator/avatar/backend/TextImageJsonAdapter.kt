/*
 * Maps TextImage to and from a JSON object with one required string key, "text". Unknown keys are
 * skipped on read, and the same string adapter writes the value back.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextImageJsonAdapter(moshi: Moshi) : JsonAdapter<TextImage>() {
    /**
     * With one name in the table, selectName yields 0 for "text" and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "text",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("TextImage").append(')')
        }

    /**
     * Input {"text": "abc"} produces TextImage(text = "abc"). A null or absent "text" throws a
     * JsonDataException naming it.
     */
    override fun fromJson(reader: JsonReader): TextImage {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "text" appears more than once, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    text =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "text",
                                "text",
                                reader,
                            )
                }
                -1 -> {
                    // Skipping the name and then the value leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TextImage(
            text = text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TextImage?,
    ) {
        // Throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
