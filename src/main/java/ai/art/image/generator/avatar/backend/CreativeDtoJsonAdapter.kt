/*
 * Reads and writes CreativeDto as a JSON object of seven keys. It uses String, Date and image-list
 * adapters taken from the Moshi instance once, at construction. fromJson keeps each key in a
 * local, skips unknown keys, and checks required fields only after the object closes. toJson
 * writes all seven names in a fixed order.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class CreativeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreativeDto>() {
  /**
   * selectName returns a name's position in this list, so the when branches depend on this order:
   * 0 is id, 6 is model and -1 is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "prompt",
      "originalImageKey", "createdAt", "images", "model")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "originalImageKey")

  /**
   * Moshi has no built-in Date adapter, so the Moshi passed in must supply one, and its format
   * decides how createdAt appears in JSON.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val listOfCreativeImageFileAdapter: JsonAdapter<List<CreativeImageFile>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreativeImageFile::class.java),
      emptySet(), "images")

  /**
   * The capacity 33 is exactly the length of "GeneratedJsonAdapter(CreativeDto)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CreativeDto").append(')') }

  override fun fromJson(reader: JsonReader): CreativeDto {
    var id: String? = null
    var userId: String? = null
    var prompt: String? = null
    var originalImageKey: String? = null
    var createdAt: Date? = null
    var images: List<CreativeImageFile>? = null
    var model: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails at once with an exception naming the field and
        // the reader's path. A repeated key overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        2 -> prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt",
            "prompt", reader)
        // originalImageKey and model use the same String adapter but skip the null check, so they
        // stay null when the key is absent or null.
        3 -> originalImageKey = nullableStringAdapter.fromJson(reader)
        4 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        5 -> images = listOfCreativeImageFileAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("images", "images", reader)
        6 -> model = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null here never appeared, and each is reported as missing rather than
    // as an unexpected null.
    return CreativeDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
        originalImageKey = originalImageKey,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader),
        model = model
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreativeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("prompt")
    stringAdapter.toJson(writer, value_.prompt)
    writer.name("originalImageKey")
    nullableStringAdapter.toJson(writer, value_.originalImageKey)
    writer.name("createdAt")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("images")
    listOfCreativeImageFileAdapter.toJson(writer, value_.images)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value_.model)
    writer.endObject()
  }
}
