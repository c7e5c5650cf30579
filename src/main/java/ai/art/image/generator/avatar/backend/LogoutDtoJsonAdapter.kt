/*
 * Converts LogoutDto to and from a JSON object whose single required key, status, holds a string.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String = "GeneratedJsonAdapter(LogoutDto)"

  /**
   * For example, {"status":"ok","extra":1} yields status "ok" and the extra key is skipped. An
   * empty object throws at construction, and {"status":null} throws while the value is being read.
   */
  override fun fromJson(reader: JsonReader): LogoutDto {
    reader.beginObject()
    var status: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogoutDto(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * Only the status key is emitted, so the written object always has exactly one entry.
   */
  override fun toJson(writer: JsonWriter, value_: LogoutDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
