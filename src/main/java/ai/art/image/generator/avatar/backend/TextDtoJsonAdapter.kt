/*
 * Converts TextDto to and from a JSON object with five keys. One of them, "size", is a nested
 * object handled by the SizeImage adapter from the same Moshi instance. fromJson collects values
 * into locals in any key order and builds the TextDto only once the object is closed and every key
 * has been seen. toJson writes the keys in a fixed order. The property promt travels under the
 * JSON key "prompt", so errors carry both names.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TextDto>() {
    /**
     * This order must match the branches in fromJson: "prompt" at 0 fills promt and "size" at 4
     * fills size.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "prompt",
            "model",
            "negativePrompt",
            "samples",
            "size",
        )

    /**
     * Shared by promt, model and negativePrompt.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "promt")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "samples")

    /**
     * The nested object is handed to this adapter, so a size that lacks width or height fails
     * inside this call with that adapter's error.
     */
    private val sizeImageAdapter: JsonAdapter<SizeImage> =
        moshi.adapter(SizeImage::class.java, emptySet(), "size")

    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("TextDto").append(')')
        }

    override fun fromJson(reader: JsonReader): TextDto {
        var promt: String? = null
        var model: String? = null
        var negativePrompt: String? = null
        var samples: Int? = null
        var size: SizeImage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error gets promt as the property name and prompt as the JSON name, so the
                // message can point to the key the input actually used.
                0 ->
                    promt =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "promt",
                                "prompt",
                                reader,
                            )

                1 ->
                    model =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "model",
                                "model",
                                reader,
                            )

                2 ->
                    negativePrompt =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "negativePrompt",
                                "negativePrompt",
                                reader,
                            )

                3 ->
                    samples =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "samples",
                                "samples",
                                reader,
                            )

                // An explicit "size": null lands here and throws; an absent size is caught after
                // the loop.
                4 ->
                    size =
                        sizeImageAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "size",
                                "size",
                                reader,
                            )

                -1 -> {
                    // selectName does not consume the unknown name, so the name and then its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For
        // {"prompt":"a","model":"m","negativePrompt":"n","samples":2,"size":{"width":512,"height":512}}
        // this yields TextDto with promt "a", samples 2 and size SizeImage(512, 512).
        return TextDto(
            promt = promt ?: throw Util.missingProperty("promt", "prompt", reader),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            negativePrompt =
                negativePrompt ?: throw Util.missingProperty(
                    "negativePrompt",
                    "negativePrompt",
                    reader,
                ),
            samples = samples ?: throw Util.missingProperty("samples", "samples", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TextDto?,
    ) {
        // Null input throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt")
        stringAdapter.toJson(writer, value.promt)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("negativePrompt")
        stringAdapter.toJson(writer, value.negativePrompt)
        writer.name("samples")
        intAdapter.toJson(writer, value.samples)
        // The nested SizeImage is written as an inner object by its own adapter.
        writer.name("size")
        sizeImageAdapter.toJson(writer, value.size)
        writer.endObject()
    }
}
