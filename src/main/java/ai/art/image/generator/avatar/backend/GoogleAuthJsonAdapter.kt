/*
 * Maps GoogleAuth to a four-key JSON object. fromJson fills one local per key, skips unknown keys,
 * and builds GoogleAuth once the object ends, checking only that id was present. Absent optional
 * keys become null. toJson writes the four names in declaration order.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleAuthJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleAuth>() {
    /**
     * Branch numbers in fromJson are positions in this list, so reordering the list alone would
     * swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "idToken", "timezone",
        "locale")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "idToken")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GoogleAuth").append(')') }

    override fun fromJson(reader: JsonReader): GoogleAuth {
        var id: String? = null
        var idToken: String? = null
        var timezone: String? = null
        var locale: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here with an exception naming the field and path. A
                // duplicate key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> idToken = nullableStringAdapter.fromJson(reader)
                2 -> timezone = nullableStringAdapter.fromJson(reader)
                3 -> locale = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a whole nested object or array, so an unknown key's value
                    // never disturbs the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GoogleAuth(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            idToken = idToken,
            timezone = timezone,
            locale = locale
        )
    }

    /**
     * A null GoogleAuth is refused, so optional values need the nullSafe wrapper. The nullable
     * fields are written even when null, and the writer's serializeNulls setting decides whether
     * they appear.
     */
    override fun toJson(writer: JsonWriter, value_: GoogleAuth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("idToken")
        nullableStringAdapter.toJson(writer, value_.idToken)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }
}
