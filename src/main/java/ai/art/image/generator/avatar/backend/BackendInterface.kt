/*
 * Declares the server's HTTP endpoints, with Retrofit generating the implementation from the
 * annotations. Most calls take the Authorization value as an argument, so the caller supplies the
 * full header string on every call. The sign-in calls take none and return an AnswerDto carrying
 * the token. All methods suspend, so a non-2xx reply arrives as an exception, except deleteUser,
 * whose Response<Unit> lets the caller read the status.
 */
package ai.art.image.generator.avatar.backend

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BackendInterface {
    @POST("auth/google")
    @Headers("Content-Type: application/json")
    suspend fun postGoogleBody(@Body message: GoogleAuth): AnswerDto

    @POST("user/token")
    suspend fun postUser(
        @Header("Authorization") header: String,
        @Body token: UserToken
    ): UserDto

    /**
     * Same path as postUser but with no Authorization header, and its reply is read as an
     * AnswerDto rather than a UserDto.
     */
    @POST("user/token")
    suspend fun postUserMetaData(@Body metaData: UserMetaData): AnswerDto


    @HTTP(method = "DELETE", path = "user/token", hasBody = true)
    suspend fun deleteUserToken(
        @Header("Authorization") header: String,
        @Body token: UserToken
    ): UserDto


    /**
     * Sends the same GoogleAuth body shape as postGoogleBody, to the Facebook route.
     */
    @POST("auth/facebook")
    suspend fun postFacebookBody(@Body message: GoogleAuth): AnswerDto

    /**
     * No return type, so the body of a successful response is discarded.
     */
    @DELETE("creative/{imageDeleteId}")
    suspend fun deleteImage(
        @Header("Authorization") header: String,
        @Path("imageDeleteId") imageDeleteId: String,
    )

    @DELETE("user")
    suspend fun deleteUser(
        @Header("Authorization") header: String,
    ): Response<Unit>


    @POST("auth/logout")
    suspend fun logoutUser(
        @Header("Authorization") header: String,
    ): LogoutDto

    /**
     * Both values are sent as query parameters; for example, page 2 with size 20 gives
     * creative?page=2&pageSize=20.
     */
    @GET("creative")
    suspend fun getListOfImages(
        @Header("Authorization") header: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<CreativeDto>


    @GET("preset")
    suspend fun getFilters(@Header("Authorization") header: String): List<PresetDto>

    @GET("videopreset")
    suspend fun getFiltersVideo(@Header("Authorization") header: String): List<VideoPresetDto>

    @GET("video")
    suspend fun getVideos(@Header("Authorization") header: String): List<VideoCreativeDto>


    @GET("user")
    suspend fun getUser(@Header("Authorization") header: String): UserDto


    @Multipart
    @POST("v1/creator/editv2")
    suspend fun createImageWithFilter(
        @Header("Authorization") header: String,
        @Part("prompt") prompt: RequestBody,
        @Part image: MultipartBody.Part,
    ): CreativeDto

    @Multipart
    @POST("v1/creator/edit")
    suspend fun createImageWithoutFilter(
        @Header("Authorization") header: String,
        @Part("prompt") prompt: RequestBody,
        @Part image: MultipartBody.Part,
    ): CreativeDto



    @Multipart
    @POST("creator/image")
    suspend fun createImageWithFile(
        @Header("Authorization") header: String,
        @Part("prompt") prompt: RequestBody,
        @Part("negativePrompt") negativePrompt: RequestBody,
        @Part("model") model: RequestBody,
        @Part("strength") strength: RequestBody,
        @Part("width") width: RequestBody,
        @Part("height") height: RequestBody,
        @Part image: MultipartBody.Part,
        @Part("presetId") presetId: RequestBody,
    ): CreativeDto


    @POST("v1/creator/text")
    suspend fun createImage(
        @Header("Authorization") header: String,
        @Body text: ImageBody
    ): CreativeDto

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under any path
     * contained in the base URL.
     */
    @Multipart
    @POST("/video")
    suspend fun createVideo(
        @Header("Authorization") header: String,
        @Part("prompt") prompt: RequestBody,
        @Part("numberOfFrames") numberOfFrames: RequestBody,
        @Part("strength") strength: RequestBody,
        @Part image: MultipartBody.Part,
    ): VideoCreativeDto
}
