/*
 * Reads and writes AnswerDto JSON with Moshi. The jwt field goes to a String adapter and the user
 * field to a UserDto adapter, both fetched once from the supplied Moshi instance. Reading matches
 * each name against a prepared options table by index, skips unknown names, and fails on a null or
 * absent field.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AnswerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnswerDto>() {
    /**
     * The index order here decides the branches in fromJson: 0 is jwt and 1 is user.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jwt", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "jwt")

    private val userDtoAdapter: JsonAdapter<UserDto> = moshi.adapter(UserDto::class.java, emptySet(),
    "user")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AnswerDto").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AnswerDto {
        var jwt: String? = null
        var user: UserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once. An absent key fails later, at the
                // missingProperty checks after the object ends.
                0 -> jwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwt", "jwt",
                reader)
                1 -> user = userDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnswerDto(
            jwt = jwt ?: throw Util.missingProperty("jwt", "jwt", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnswerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jwt")
        stringAdapter.toJson(writer, value_.jwt)
        writer.name("user")
        userDtoAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
