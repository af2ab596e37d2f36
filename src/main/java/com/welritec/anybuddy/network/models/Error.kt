package com.welritec.anybuddy.network.models

import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.ResponseBody
import java.io.IOException

/**
 * The error a failed call carries in its body, for example {"message": "Slot not available"}.
 */
data class Error(val message: String?) {

    companion object {
        /**
         * Reads the message of a JSON error body. A body that is not such JSON gives its raw text as
         * the message, and a missing or unreadable body an empty one, so the message is never null.
         */
        fun fromResponseBody(body: ResponseBody?): Error {
            val text = try {
                body?.string()
            } catch (e: IOException) {
                null
            }
            val parsed = try {
                Gson().fromJson(text, Error::class.java)
            } catch (e: JsonParseException) {
                null
            }
            return Error(parsed?.message ?: text ?: "")
        }
    }
}
