/*
 * Converts VideoCreativeDto to and from a JSON object with the keys id, videoUrl, prompt and
 * createdAt. One String adapter, taken from the Moshi instance at construction, handles all three
 * string properties, and a Date adapter handles createdAt. Reading fills nullable locals as keys
 * arrive in any order, then builds the DTO once the object is closed. Writing always emits all
 * four keys in a fixed order.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class VideoCreativeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoCreativeDto>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "videoUrl", "prompt",
      "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  /**
   * The capacity equals the result's length: 21 prefix characters, 16 for the class name and one
   * parenthesis make 38.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VideoCreativeDto").append(')')
    }

  override fun fromJson(reader: JsonReader): VideoCreativeDto {
    var id: String? = null
    var videoUrl: String? = null
    var prompt: String? = null
    var createdAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl",
            "videoUrl", reader)
        2 -> prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt",
            "prompt", reader)
        3 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after the unmatched name keeps the reader on the next key, however
          // deeply the skipped value nests.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key given as JSON null already failed inside the loop, while a key absent from the object
    // reaches here still null and fails as missing.
    return VideoCreativeDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl", reader),
        prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoCreativeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("videoUrl")
    stringAdapter.toJson(writer, value_.videoUrl)
    writer.name("prompt")
    stringAdapter.toJson(writer, value_.prompt)
    writer.name("createdAt")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
