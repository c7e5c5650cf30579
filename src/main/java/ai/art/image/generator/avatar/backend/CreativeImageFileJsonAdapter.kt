/*
 * Converts CreativeImageFile to and from a JSON object with keys url and avifKey. Since avifUrl
 * has a default, fromJson records in a bit mask whether avifKey appeared. If it did not, the
 * object is built through Kotlin's default-argument constructor so the declared default applies.
 * That constructor is looked up by reflection once and then cached.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreativeImageFileJsonAdapter(moshi: Moshi) : JsonAdapter<CreativeImageFile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "avifKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avifUrl")

  @Volatile
  private var constructorRef: Constructor<CreativeImageFile>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreativeImageFile").append(')') }

  override fun fromJson(reader: JsonReader): CreativeImageFile {
    var url: String? = null
    var avifUrl: String? = null
    // Kotlin's default-argument constructor reads a set bit as "use the default". -1 starts with
    // every bit set, and bit 1 (value 2) belongs to avifUrl.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> {
          avifUrl = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 leaves -3 even when avifKey is JSON null, so an explicit null is kept
          // rather than replaced by the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"url":"a"} leaves mask0 at -1 and takes the reflective path, while adding
    // "avifKey":"b" gives -3 and the plain constructor.
    return if (mask0 == 0xfffffffd.toInt()) {
      CreativeImageFile(
          url = url ?: throw Util.missingProperty("url", "url", reader),
          avifUrl = avifUrl
      )
    } else {
      val localConstructorRef = constructorRef ?:
          CreativeImageFile::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructorRef.newInstance(
          url ?: throw Util.missingProperty("url", "url", reader),
          avifUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreativeImageFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("avifKey")
    nullableStringAdapter.toJson(writer, value_.avifUrl)
    writer.endObject()
  }
}
