/*
 * Builds OkHttp request bodies typed application/json in UTF-8, either from any object through
 * Gson or from a JsonObject's string form.
 */
package com.prirarex.rainbowstone.ktx

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A new Gson with HTML escaping off is made on each call, so characters such as < or & are sent
 * unescaped.
 */
fun Any.toJsonRequestBody()  =
    GsonBuilder().disableHtmlEscaping().create()
        .toJson(this).toRequestBody("application/json; charset=utf-8".toMediaType())


fun JsonObject.jsonObjectToRequestBody()  =
        this.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
