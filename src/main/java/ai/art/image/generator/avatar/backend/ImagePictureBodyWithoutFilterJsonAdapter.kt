/*
 * Reads and writes ImagePictureBodyWithoutFilter as a JSON object with only the prompt and image
 * keys. It works the same way as the larger body adapter: it matches keys by index, holds values
 * in nullable locals, and constructs the object once endObject has been reached.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImagePictureBodyWithoutFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImagePictureBodyWithoutFilter>() {
  /**
   * Index 0 is prompt and index 1 is image. Any other key, including model or strength, is skipped
   * when reading.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prompt", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promt")

  private val byteArrayAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java,
      emptySet(), "image")

  override fun toString(): String = "GeneratedJsonAdapter(ImagePictureBodyWithoutFilter)"

  /**
   * Both keys are required and must not be null. A JSON null throws unexpectedNull while reading,
   * and an absent key throws missingProperty after endObject.
   */
  override fun fromJson(reader: JsonReader): ImagePictureBodyWithoutFilter {
    reader.beginObject()
    var promt: String? = null
    var image: ByteArray? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promt", "prompt",
            reader)
        1 -> image = byteArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImagePictureBodyWithoutFilter(
        promt = promt ?: throw Util.missingProperty("promt", "prompt", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  /**
   * The null check runs before beginObject, so nothing is written to the writer for a null value.
   */
  override fun toJson(writer: JsonWriter, value_: ImagePictureBodyWithoutFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prompt")
    stringAdapter.toJson(writer, value_.promt)
    writer.name("image")
    byteArrayAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
