/*
 * Builds a Retrofit implementation of BackendInterface for a given base URL. It uses an OkHttp
 * client with two-minute read and write timeouts and header-level logging, and converts JSON with
 * Moshi.
 */
package ai.art.image.generator.avatar.backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class BackendFactory() : BackendFactoryInterface {
    override fun create(
        url: String,
    ): BackendInterface {

        // HEADERS level logs request and response lines and headers, never the bodies that carry
        // the session token; the Authorization header value is hidden.
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.HEADERS
            redactHeader("Authorization")
        }
        // Only read and write timeouts are raised; the connect timeout keeps OkHttp's default.
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(logging)
            .build()

        // Retrofit rejects a base URL that does not end in "/". The Moshi instance parses
        // java.util.Date fields, such as CreativeDto.createdAt, as RFC 3339 timestamps.
        val retrofit =
            Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient)
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
                    )
                )
                .build()

        return retrofit.create(BackendInterface::class.java)
    }
}
