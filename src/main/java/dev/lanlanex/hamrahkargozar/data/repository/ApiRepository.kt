/*
 * Wraps the two API calls, getting the client from ApiClient.getInstance with the caller's context
 * on each call and handing back the Retrofit Response unchanged, so callers check its status and
 * body themselves.
 */
package dev.lanlanex.hamrahkargozar.data.repository

import android.content.Context

import dev.lanlanex.hamrahkargozar.data.api.ApiClient
import dev.lanlanex.hamrahkargozar.data.model.BodyUserInstaller
import dev.lanlanex.hamrahkargozar.data.model.ResponseUserCheckUpdate
import dev.lanlanex.hamrahkargozar.data.model.ResponseUserInstaller

import retrofit2.Response

class ApiRepository {

    suspend fun getCheckUpdate(context: Context): Response<ResponseUserCheckUpdate> {
        return ApiClient.getInstance(context).getCheckUpdate()
    }

    suspend fun postNumberInstaller(
        context: Context,
        bodyUserInstaller: BodyUserInstaller
    ): Response<ResponseUserInstaller> {
        return ApiClient.getInstance(context).numberInstaller(bodyUserInstaller)
    }
}
