/*
 * Converts ImagePictureBody to and from JSON, reading keys in any order and writing them in a
 * fixed order. fromJson matches each key against the options table by index, keeps each value in a
 * nullable local, and builds the object only after the whole JSON object has been consumed. toJson
 * writes all eight keys every time. Each value is converted by an adapter taken from the supplied
 * Moshi instance when this adapter is constructed.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImagePictureBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImagePictureBody>() {
  /**
   * The order matters because selectName returns the position of the matched key, so 0 is prompt
   * and 7 is presetId, the same numbering the when branches in fromJson use.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prompt", "image", "model",
      "strength", "negativePrompt", "width", "height", "presetId")

  /**
   * This one String adapter is shared by prompt, model, negativePrompt and presetId, and the Int
   * adapter below is shared by width and height.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promt")

  /**
   * The JSON form of image depends on whichever ByteArray adapter the supplied Moshi provides.
   */
  private val byteArrayAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java,
      emptySet(), "image")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "strength")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

  override fun toString(): String = "GeneratedJsonAdapter(ImagePictureBody)"

  /**
   * A key that appears twice overwrites its earlier value, because the locals are simply
   * reassigned.
   */
  override fun fromJson(reader: JsonReader): ImagePictureBody {
    reader.beginObject()
    // The locals start as null so that a key never seen in the input can be told apart from one
    // that was read.
    var promt: String? = null
    var image: ByteArray? = null
    var model: String? = null
    var strength: Double? = null
    var negativePrompt: String? = null
    var width: Int? = null
    var height: Int? = null
    var presetId: String? = null
    while (reader.hasNext()) {
      // A key listed in options yields its index, and any other key yields -1.
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws at once instead of leaving the local unset.
        0 -> promt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promt", "prompt",
            reader)
        1 -> image = byteArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
        2 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)
        3 -> strength = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength",
            "strength", reader)
        4 -> negativePrompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("negativePrompt",
            "negativePrompt", reader)
        5 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        6 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        7 -> presetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presetId",
            "presetId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested objects or arrays, so extra keys of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input throws here, naming the first absent property in constructor
    // order. For example, an object holding only prompt and image fails on model.
    return ImagePictureBody(
        promt = promt ?: throw Util.missingProperty("promt", "prompt", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
        negativePrompt = negativePrompt ?: throw Util.missingProperty("negativePrompt",
            "negativePrompt", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        presetId = presetId ?: throw Util.missingProperty("presetId", "presetId", reader)
    )
  }

  /**
   * Keys are written in constructor order under the same names as options, so the output reads
   * back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: ImagePictureBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prompt")
    stringAdapter.toJson(writer, value_.promt)
    writer.name("image")
    byteArrayAdapter.toJson(writer, value_.image)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("strength")
    doubleAdapter.toJson(writer, value_.strength)
    writer.name("negativePrompt")
    stringAdapter.toJson(writer, value_.negativePrompt)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("presetId")
    stringAdapter.toJson(writer, value_.presetId)
    writer.endObject()
  }
}
