/*
 * Wraps BackendInterface so callers pass plain strings and small body objects instead of request
 * types. Auth methods wrap their arguments in GoogleAuth and token methods in UserToken. The
 * create methods turn each field of an upload body into a multipart part, labelling text fields as
 * text/plain and sending numbers as their decimal strings. Every method is a suspend call that
 * passes the header through unchanged and returns or throws exactly what the matching endpoint
 * does.
 */
package ai.art.image.generator.avatar.backend

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class BackendRepository(
    private val backendInterface: BackendInterface
) {


    /**
     * The four arguments go to GoogleAuth by position, in this order.
     */
    suspend fun authGoogle(
        id: String,
        idToken: String,
        timezone: String,
        locale: String
    ): AnswerDto {
        return backendInterface.postGoogleBody(
            GoogleAuth(
                id,
                idToken,
                timezone,
                locale
            )
        )
    }

    /**
     * Wraps the raw token string in UserToken and posts it to user/token with the caller's
     * Authorization value.
     */
    suspend fun postUserToken(header: String, token: String): UserDto {
        return backendInterface.postUser(header, UserToken(token))
    }

    /**
     * Sends the same UserToken body as postUserToken, but as a DELETE to user/token.
     */
    suspend fun deleteUserToken(header: String, token: String): UserDto {
        return backendInterface.deleteUserToken(header, UserToken(token))
    }

    /**
     * Builds the same GoogleAuth body as authGoogle and differs only in posting to the Facebook
     * route.
     */
    suspend fun authFacebook(
        id: String,
        idToken: String,
        timezone: String,
        locale: String
    ): AnswerDto {
        return backendInterface.postFacebookBody(
            GoogleAuth(
                id,
                idToken,
                timezone,
                locale
            )
        )
    }


    suspend fun deleteImage(header: String, imageDeleteId: String) {
        backendInterface.deleteImage(header, imageDeleteId = imageDeleteId)
    }

    /**
     * Returns the raw Response, so a non-success status reaches the caller instead of being
     * thrown.
     */
    suspend fun deleteUser(header: String): Response<Unit> {
        return backendInterface.deleteUser(header)
    }

    suspend fun logoutUser(header: String): LogoutDto {
        return backendInterface.logoutUser(header)
    }

    suspend fun getImagesBy(header: String, page: Int, pageSize: Int): List<CreativeDto> {
        return backendInterface.getListOfImages(
            header = header,
            page = page,
            pageSize = pageSize
        )
    }

    suspend fun getFilters(header: String): List<PresetDto> {
        return backendInterface.getFilters(header = header)
    }

    suspend fun getVideos(header: String): List<VideoCreativeDto> {
        return backendInterface.getVideos(header = header)
    }

    suspend fun getFiltersVideo(header: String): List<VideoPresetDto> {
        return backendInterface.getFiltersVideo(header = header)
    }

    suspend fun getUser(header: String): UserDto {
        return backendInterface.getUser(header = header)
    }

    /**
     * Each field becomes its own form part. strength, width and height are sent as their toString
     * text, so a width of 512 becomes the part text "512". The image content is always labelled
     * image/jpeg with the file name image.jpeg.
     */
    suspend fun createImage(
        header: String,
        body: ImagePictureBody,
    ): CreativeDto {
        val requestImage = body.image.toRequestBody("image/jpeg".toMediaTypeOrNull())
        val image = MultipartBody.Part.createFormData("image", "image.jpeg", requestImage)

        val promptRequestBody = body.promt.toRequestBody("text/plain".toMediaType())
        val negativePromptRequestBody = body.negativePrompt.toRequestBody("text/plain".toMediaType())
        val strengthRequestBody = body.strength.toString().toRequestBody("text/plain".toMediaType())
        val modelRequestBody = body.model.toRequestBody("text/plain".toMediaType())
        val widthRequestBody = body.width.toString().toRequestBody("text/plain".toMediaType())
        val heightRequestBody = body.height.toString().toRequestBody("text/plain".toMediaType())
        val filterIdRequestBody = body.presetId.toRequestBody("text/plain".toMediaType())

        return backendInterface.createImageWithFile(
            header = header,
            prompt = promptRequestBody,
            negativePrompt = negativePromptRequestBody,
            model = modelRequestBody,
            strength = strengthRequestBody,
            width = widthRequestBody,
            height = heightRequestBody,
            image = image,
            presetId = filterIdRequestBody
        )
    }

    /**
     * Sends only the prompt and image parts, to v1/creator/edit.
     */
    suspend fun createImageWithoutFilter(
        header: String,
        body: ImagePictureBodyWithoutFilter
    ): CreativeDto {
        val requestImage = body.image.toRequestBody("image/jpeg".toMediaTypeOrNull())
        val image = MultipartBody.Part.createFormData("image", "image.jpeg", requestImage)
        val promptRequestBody = body.promt.toRequestBody("text/plain".toMediaType())

        return backendInterface.createImageWithoutFilter(
            header = header,
            prompt = promptRequestBody,
            image = image,
        )
    }

    /**
     * Takes the same body as createImageWithoutFilter and differs only in calling the editv2
     * endpoint.
     */
    suspend fun createImageWithFilter(
        header: String,
        body: ImagePictureBodyWithoutFilter
    ): CreativeDto {
        val requestImage = body.image.toRequestBody("image/jpeg".toMediaTypeOrNull())
        val image = MultipartBody.Part.createFormData("image", "image.jpeg", requestImage)
        val promptRequestBody = body.promt.toRequestBody("text/plain".toMediaType())

        return backendInterface.createImageWithFilter(
            header = header,
            prompt = promptRequestBody,
            image = image,
        )
    }

    /**
     * Posts the prompt and model as a JSON ImageBody to v1/creator/text, passing null as
     * ImageBody's third argument.
     */
    suspend fun createImagePrompt(
        header: String,
        text: String,
        model: String
    ): CreativeDto {
        return backendInterface.createImage(
            header = header,
            text = ImageBody(
                text,
                model,
                null
            )
        )
    }

    /**
     * The frame count and strength are sent as decimal text parts; for example, 24 frames becomes
     * "24". The image part is labelled image/avif with the file name image.avif.
     */
    suspend fun createVideo(header: String, body: VideoPictureBody): VideoCreativeDto {
        val requestImage = body.image.toRequestBody("image/avif".toMediaTypeOrNull())
        val image = MultipartBody.Part.createFormData("image", "image.avif", requestImage)
        val promptRequestBody = body.prompt.toRequestBody("text/plain".toMediaType())
        val numberOfFramesRequestBody =
            body.numberOfFrames.toString().toRequestBody("text/plain".toMediaType())
        val strengthRequestBody =
            body.strength.toString().toRequestBody("text/plain".toMediaType())
        return backendInterface.createVideo(
            header = header,
            prompt = promptRequestBody,
            image = image,
            numberOfFrames = numberOfFramesRequestBody,
            strength = strengthRequestBody
        )
    }
}
