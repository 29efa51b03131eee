/*
 * Retrofit endpoints called from coroutines: one posts a unique key and one reads the app version.
 * Both return the raw Response, so callers must check the status code and body themselves.
 */
package dev.lanlanex.hamrahkargozar.data.api

import dev.lanlanex.hamrahkargozar.data.model.BodyUserInstaller
import dev.lanlanex.hamrahkargozar.data.model.ResponseUserCheckUpdate
import dev.lanlanex.hamrahkargozar.data.model.ResponseUserInstaller

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiInterface {
    @POST("user-uniquekey/v1")
    suspend fun numberInstaller(@Body bodyUserInstaller: BodyUserInstaller): Response<ResponseUserInstaller>

    @GET("check-application-version/v1")
    suspend fun getCheckUpdate(): Response<ResponseUserCheckUpdate>


}
