/*
 * Exercises BackendRepository over real HTTP against a BackendStub started on port 0, so the
 * system picks a free port. JUnit builds a new instance for each test, so every test gets its own
 * server and data, and tearDown stops it. Each test signs in first and passes the returned jwt to
 * its calls.
 */
package ai.art.image.generator.avatar.backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import stub.backend.BackendStub

/** BackendRepository as the app builds it, against the backend stand-in on a free port. */
class BackendRepositoryTest {
    private val server = BackendStub.start(0)
    private val repository = BackendRepository(BackendFactory().create(server.baseUrl()))

    @After
    fun tearDown() = server.stop()

    private fun signIn(email: String = "ann@example.com"): String = runBlocking {
        // The id token is only base64url JSON with no signature parts. The email and name that the
        // tests check later come from it.
        val idToken = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"email":"$email","name":"Ann Lee","sub":"1"}""".toByteArray())
        repository.authGoogle("AMUSE_abc_1", idToken, "UTC", "en_US").jwt
    }

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()

    /**
     * Runs a call that must fail and returns its HTTP status. A success fails the test, and the 0
     * after fail is never reached; it only gives the try its Int type.
     */
    private fun status(block: suspend () -> Unit): Int = try {
        runBlocking { block() }
        fail("the call succeeded"); 0
    } catch (e: HttpException) {
        e.code()
    }

    @Test
    fun signInThenUser() = runBlocking {
        val jwt = signIn()
        val user = repository.getUser(jwt)
        assertEquals("ann@example.com", user.email)
        assertEquals("Ann Lee", user.userName)
        assertEquals(0, user.videoCredits)
        assertEquals(user.id, repository.postUserToken(jwt, "fcm-token").id)
    }

    @Test
    fun editedImageIsListedFirstAndDeleted() = runBlocking {
        val jwt = signIn()
        val older = repository.createImagePrompt(jwt, "a red cat", "dall-e-3")
        val edited = repository.createImageWithFilter(jwt, ImagePictureBodyWithoutFilter("anime", jpeg()))
        val images = repository.getImagesBy(jwt, 0, 50)
        // The filter image, created second, must come before the prompt image on page 0 of size
        // 50.
        assertEquals(listOf(edited.id, older.id), images.map { it.id })
        repository.deleteImage(jwt, edited.id)
        assertEquals(listOf(older.id), repository.getImagesBy(jwt, 0, 50).map { it.id })
    }

    @Test
    fun videoSpendsAGrantedCredit() = runBlocking {
        val jwt = signIn()
        // Credits are granted directly in the stub, keyed by the signed-in email.
        server.grantVideoCredits("ann@example.com", 1)
        assertEquals(1, repository.getUser(jwt).videoCredits)
        val video = repository.createVideo(jwt, VideoPictureBody("waves", 24, 0.65f, jpeg()))
        assertEquals(0, repository.getUser(jwt).videoCredits)
        assertEquals(listOf(video.videoUrl), repository.getVideos(jwt).map { it.videoUrl })
        // With the one credit spent, a second video is refused with status 402.
        assertEquals(402, status { repository.createVideo(jwt, VideoPictureBody("waves", 24, 0.65f, jpeg())) })
    }

    @Test
    fun wrongOrEndedTokenIsRefused() {
        assertEquals(401, status { repository.getUser("not-a-token") })
        val jwt = signIn()
        // After logout the same jwt is refused with 401, so the server itself ends the session.
        runBlocking { assertTrue(repository.logoutUser(jwt).status.isNotEmpty()) }
        assertEquals(401, status { repository.getImagesBy(jwt, 0, 50) })
    }
}
