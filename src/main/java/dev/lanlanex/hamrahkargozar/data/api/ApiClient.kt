/*
 * Lazily builds one shared Retrofit with Gson conversion and an OkHttp client with 30-second
 * connect and read timeouts, then hands out ApiInterface proxies from it. Every request gets a
 * Basic Authorization header and a jwt header. The jwt header is read from the detailTokenUser
 * preferences each time a request is sent, so a token saved later is used without rebuilding the
 * client.
 */
package dev.lanlanex.hamrahkargozar.data.api

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.util.Base64

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    companion object {
        @Volatile
        private var retrofit: Retrofit? = null

        fun getInstance(context: Context): ApiInterface {
            // The volatile field plus the second null check inside the lock make racing threads
            // build only one Retrofit.
            if (retrofit == null) {
                synchronized(this) {
                    if (retrofit == null) {
                        retrofit = createRetrofit(context)
                    }
                }
            }
            // A new proxy is created on every call, but all proxies share one Retrofit and one
            // client; a context passed on a later call is ignored.
            return retrofit!!.create(ApiInterface::class.java)
        }

        private fun createRetrofit(context: Context): Retrofit {
            // The api.base.url system property can override the default base URL; Retrofit
            // requires it to end with a slash.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://service.example/wp-json/"))
                .client(createOkHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        private fun createOkHttpClient(context: Context): OkHttpClient {
            val sPref: SharedPreferences = context.getSharedPreferences("detailTokenUser", MODE_PRIVATE)

            return OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val base64EncodedCredentials = Base64.encodeToString(
                        "API_USER:API_APP_PASSWORD".toByteArray(Charsets.UTF_8),
                        Base64.NO_WRAP
                    )
                    // A missing token becomes an empty string, so the jwt header is still sent.
                    val token = sPref.getString("Token", "") ?: ""
                    val newRequest = chain.request().newBuilder()
                        .header("Authorization", "Basic $base64EncodedCredentials")
                        .header("jwt", token)
                        .build()
                    chain.proceed(newRequest)
                }
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        }
    }
}
