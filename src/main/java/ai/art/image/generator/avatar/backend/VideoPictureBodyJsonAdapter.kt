/*
 * Reads and writes VideoPictureBody as a JSON object keyed prompt, numberOfFrames, strength and
 * image. Each value goes through a type-specific adapter taken from Moshi when this adapter is
 * built. fromJson scans keys in any order into nullable locals and skips unknown ones. Only after
 * the closing brace does it check that all four keys arrived. toJson writes the four keys in
 * declaration order.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoPictureBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoPictureBody>() {
  /**
   * Branch indexes in fromJson follow this order: prompt is 0 and image is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prompt", "numberOfFrames",
      "strength", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "prompt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "numberOfFrames")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "strength")

  private val byteArrayAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java,
      emptySet(), "image")

  /**
   * 38 is the exact length of the text: 21 prefix characters, 16 for VideoPictureBody and one
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VideoPictureBody").append(')')
    }

  override fun fromJson(reader: JsonReader): VideoPictureBody {
    var prompt: String? = null
    var numberOfFrames: Int? = null
    var strength: Float? = null
    var image: ByteArray? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt", "prompt",
            reader)
        // A repeated key replaces the value read earlier, so only the last occurrence counts.
        1 -> numberOfFrames = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfFrames",
            "numberOfFrames", reader)
        2 -> strength = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength",
            "strength", reader)
        3 -> image = byteArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must run first, and
          // skipValue then drops the whole value, nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input reaches here as null and fails as missing. A key given as JSON
    // null already failed inside the loop.
    return VideoPictureBody(
        prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
        numberOfFrames = numberOfFrames ?: throw Util.missingProperty("numberOfFrames",
            "numberOfFrames", reader),
        strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoPictureBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prompt")
    stringAdapter.toJson(writer, value_.prompt)
    writer.name("numberOfFrames")
    intAdapter.toJson(writer, value_.numberOfFrames)
    writer.name("strength")
    floatAdapter.toJson(writer, value_.strength)
    writer.name("image")
    byteArrayAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
