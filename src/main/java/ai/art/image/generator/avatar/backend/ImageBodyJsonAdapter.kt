/*
 * Maps ImageBody to a JSON object with keys prompt, model and presetId. fromJson collects the keys
 * in any order, ignores unknown ones, and checks that prompt was present after the object ends.
 * toJson writes all three names in a fixed order.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ImageBody>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prompt", "model", "presetId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "prompt")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "model")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ImageBody").append(')') }

  override fun fromJson(reader: JsonReader): ImageBody {
    var prompt: String? = null
    var model: String? = null
    var presetId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The two prompt checks differ: a JSON null fails here as an unexpected null, while an
        // absent key fails below as a missing property.
        0 -> prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt",
            "prompt", reader)
        1 -> model = nullableStringAdapter.fromJson(reader)
        2 -> presetId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageBody(
        prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
        model = model,
        presetId = presetId
    )
  }

  /**
   * Null input throws. model and presetId are written even when null, leaving the writer's
   * serializeNulls setting to decide whether they appear.
   */
  override fun toJson(writer: JsonWriter, value_: ImageBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prompt")
    stringAdapter.toJson(writer, value_.prompt)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value_.model)
    writer.name("presetId")
    nullableStringAdapter.toJson(writer, value_.presetId)
    writer.endObject()
  }
}
