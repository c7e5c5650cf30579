/*
 * Checks the backend DTOs' JSON shapes with a Moshi that holds only the RFC 3339 Date adapter.
 * Requests must serialize without their null fields, and responses keep timestamps as strings or
 * Dates as their types declare. A missing required field must throw, while unknown fields are
 * skipped.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The backend's JSON through the committed adapters, with the Moshi that BackendFactory builds. */
class JsonAdaptersTest {
    /**
     * Only the Date adapter is registered, so each DTO is read and written by its own committed
     * adapter.
     */
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()

    /**
     * locale is null here and totalCreatives is absent, so both fields must accept null.
     */
    private val user = """{"id":"u1","email":"a@b.c","provider":"google","userName":"Ann",
        "createdAt":"2024-05-01T12:00:00.000Z","locale":null,"videoCredits":2}"""

    @Test
    fun signInWritesTheRequestAndReadsTheAnswer() {
        val body = moshi.adapter(GoogleAuth::class.java).toJson(GoogleAuth("AMUSE_1", "tok", "UTC", null))
        // The null fourth argument is left out of the output rather than written as null.
        assertEquals("""{"id":"AMUSE_1","idToken":"tok","timezone":"UTC"}""", body)
        val answer = moshi.adapter(AnswerDto::class.java).fromJson("""{"jwt":"j","user":$user}""")!!
        assertEquals("j", answer.jwt)
        // AnswerDto's user keeps createdAt as the raw string, while CreativeDto below parses it
        // into a Date.
        assertEquals("2024-05-01T12:00:00.000Z", answer.user.createdAt)
        assertEquals(2, answer.user.videoCredits)
        assertNull(answer.user.totalCreatives)
    }

    /**
     * jwt is required, so a body without it must throw JsonDataException.
     */
    @Test(expected = JsonDataException::class)
    fun answerWithoutJwtFails() {
        moshi.adapter(AnswerDto::class.java).fromJson("""{"user":$user}""")
    }

    @Test
    fun creativesAndTextRequests() {
        // The unknown "extra" field and the null avifKey must both be accepted, and the absent
        // model reads as null.
        val creative = moshi.adapter(CreativeDto::class.java).fromJson(
            """{"id":"c1","userId":"u1","prompt":"cat","createdAt":"2024-05-01T12:00:00.000Z",
               "images":[{"url":"http://x/1.jpg","avifKey":null}],"extra":1}"""
        )!!
        assertEquals("http://x/1.jpg", creative.images[0].url)
        // 2024-05-01T12:00:00.000Z is 1714564800000 ms after the epoch, so the adapter must read
        // the Z as UTC.
        assertEquals(1714564800000L, creative.createdAt.time)
        assertNull(creative.model)
        // ImageBody's null third argument is left out of the JSON.
        assertEquals("""{"prompt":"cat","model":"dall-e-3"}""",
            moshi.adapter(ImageBody::class.java).toJson(ImageBody("cat", "dall-e-3", null)))
    }

    @Test
    fun presetsAndVideos() {
        val preset = moshi.adapter(VideoPresetDto::class.java).fromJson(
            """{"id":"v1","name":"Wave","prompt":"waves","videoUrl":"http://x/v.mp4","strength":0.65,
               "createdAt":"2024-05-01T12:00:00.000Z","simpleUsageCount":3,"index":0,"numberOfFrames":24}"""
        )!!
        // The JSON 0.65 reads into a Float equal to 0.65f.
        assertEquals(0.65f, preset.strength)
        assertEquals(24, preset.numberOfFrames)
        val video = moshi.adapter(VideoCreativeDto::class.java).fromJson(
            """{"id":"1","videoUrl":"http://x/1.mp4","prompt":"p","createdAt":"2024-05-01T12:00:00.000Z"}"""
        )!!
        assertEquals("http://x/1.mp4", video.videoUrl)
    }

    @Test
    fun tokensAndLogout() {
        assertEquals("""{"token":"fcm"}""", moshi.adapter(UserToken::class.java).toJson(UserToken("fcm")))
        assertEquals("ok", moshi.adapter(LogoutDto::class.java).fromJson("""{"status":"ok"}""")!!.status)
    }
}
