package com.valvivio.mirrorapp.network

import android.util.Base64
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Shared mutable state: each getApiService call overwrites BASE_URL and the header fields for
 * every later caller.
 */
object APIExecutor {
    var BASE_URL = ApiService.APP_BASE_URL
    var headerName=""
    var headerdata=""
    var accessToken=""

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB) of on-disk HTTP response cache.
     */
    private const val CACHE_SIZE = 10 * 1024 * 1024.toLong()
    /**
     * Seconds, used for both the read and the write timeout, so 180 s each.
     */
    private const val NETWORK_CALL_TIMEOUT = 180 * 1

    fun getApiService(cacheDir: File, type: Int): ApiService {
        val token = "Retrofit_demo_user"
        val tokenBytes=token.toByteArray()
        val base64 = Base64.encodeToString(tokenBytes, Base64.NO_WRAP)
        // Only products (0) and routes (1) are matched; any other type keeps BASE_URL and the
        // header fields from the previous call, or the app's base URL on the first call.
        when (type) {
            ApiService.TYPE_API_REQ_PRODUCTS -> {

                BASE_URL = ApiService.APP_BASE_URL
                headerName="ApiKey"
                headerdata=""
            }
            ApiService.TYPE_API_REQ_ROUTES -> {
                BASE_URL = ApiService.APP_BASE_URL
                headerName="APIKEY"
                headerdata=""
            }
        }
        // Gson objects

        val gson = GsonBuilder()
            .setLenient()
            .create()
        // A new OkHttpClient and Cache are built on every call.
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(
                OkHttpClient.Builder()
                    .cache(Cache(cacheDir, CACHE_SIZE))
                    .addInterceptor { chain ->
                        val original = chain.request()
                        // accessToken is read when each request is sent, so a token set after the
                        // service was built still applies.
                        val requestBuilder = original.newBuilder()
                            .header("Authorization", accessToken)
                            .header("Content-Type", "application/json")
                            .method(original.method(), original.body())

                        val request = requestBuilder.build()
                        chain.proceed(request)
                    }
                    .readTimeout(NETWORK_CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(NETWORK_CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
