/*
 * Reads and writes SizeImage as a JSON object with the integer keys "width" and "height", using
 * one int adapter for both. fromJson accepts the keys in any order, skips unknown ones, and throws
 * if either is null or absent. toJson writes width, then height.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SizeImageJsonAdapter(moshi: Moshi) : JsonAdapter<SizeImage>() {
    /**
     * Index 0 is width and 1 is height, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "width",
            "height",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "width")

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("SizeImage").append(')')
        }

    override fun fromJson(reader: JsonReader): SizeImage {
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"height": 4, "width": 3, "depth": 9} the branches run 1, 0, then -1, giving
            // SizeImage(width = 3, height = 4) with depth discarded.
            when (reader.selectName(options)) {
                0 -> {
                    width =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "width",
                                "width",
                                reader,
                            )
                }
                1 -> {
                    height =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "height",
                                "height",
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
        // A missing key, as in {"width": 3}, throws an error naming height, only after the object
        // has been fully consumed.
        return SizeImage(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SizeImage?,
    ) {
        // A null value throws instead of emitting a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
