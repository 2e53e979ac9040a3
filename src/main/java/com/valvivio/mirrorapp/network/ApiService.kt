package com.valvivio.mirrorapp.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    @GET
    fun getMainHomeDataArray(@Url url: String): Single<Response<JsonArray>>

    @GET
    fun getMainHomeDataSimple(@Url url: String): Call<JsonArray>

    @GET
    fun getDataFromUrl(@Url url:String): Call<JsonObject>

    @GET
    fun getDataFromUrl2(@Url url:String): Single<Response<JsonObject>>

    companion object {
    const val GET_MAIN_API_DATA = "wellnessAPI.php"

        // Codes for APIExecutor.getApiService, which matches only 0 and 1.
        const val TYPE_API_REQ_PRODUCTS = 0
        const val TYPE_API_REQ_ROUTES = 1
        const val  TYPE_API_REQ_DISTRIBUTOR=3
        const val  TYPE_API_REQ_SHOPS=4
        const val  TYPE_API_REQ_REMARKS=5



        const val APP_URL_ROOT = "https://app-host.example"
        // Retrofit rejects a base URL that does not end in '/', so this trailing slash is
        // required.
        const val APP_BASE_URL = "$APP_URL_ROOT/quotes-console/"

        const val GET_HOME_WORDS = "$APP_BASE_URL/get-quotes-api.php"
    }
}
