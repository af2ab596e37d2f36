/*
 * Runs a Retrofit call only after fresh Firebase App Check and ID tokens have been fetched at the
 * same time and stored in UserManager, then passes either the response body or an error message to
 * a callback. performRequest injects the dependencies, starts a coroutine on the IO dispatcher and
 * awaits fetchAllTokens, which starts both token lookups concurrently. It then writes the tokens
 * and enqueues the call. A failed token lookup resolves to an empty string instead of throwing, so
 * the request is still sent.
 */
package com.welritec.anybuddy.network.services

import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Error
import com.welritec.anybuddy.services.EventLogger
import com.google.firebase.appcheck.ktx.appCheck
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WrapperAPI {
    @Inject
    lateinit var usersService: UsersService
    @Inject
    lateinit var userManager: UserManager
    @Inject
    lateinit var eventLogger: EventLogger
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * coroutineScope returns only after both async lookups finish. The map keys "appCheckToken"
     * and "refreshToken" are the ones performRequest reads back.
     */
    private suspend fun fetchAllTokens(): Map<String, String> = coroutineScope {
        val appCheckTokenDeferred = async { getAppCheckToken() }
        val refreshTokenDeferred = async { refreshToken() }
        val appCheckToken = appCheckTokenDeferred.await()
        val refreshToken = refreshTokenDeferred.await()
        mapOf(
            "appCheckToken" to appCheckToken,
            "refreshToken" to refreshToken
        )
    }

    /**
     * Turns the Task listener into a suspend result. Passing false lets App Check reuse a cached
     * token that is still valid. Every branch resumes exactly once, with "" when no token is
     * obtained, so the caller never hangs waiting.
     */
    private suspend fun getAppCheckToken(): String = suspendCoroutine { continuation ->
        Firebase.appCheck.getAppCheckToken(false).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.token?.let { token ->
                    continuation.resume(token)
                } ?: run {
                    eventLogger.logAppError("WrapperApi-refreshAppCheckToken", "Unable to retrieve App Check token.")
                    continuation.resume("")
                }

            } else {
                task.exception?.let { exception ->
                    eventLogger.logAppError("WrapperApi-refreshAppCheckToken", exception.localizedMessage)
                    continuation.resume("")
                } ?: run {
                    continuation.resume("")
                }
            }
        }
    }

    /**
     * getIdToken(true) forces a new ID token from the server. When no user is signed in, the
     * function resumes with "" at once without making a request.
     */
    private suspend fun refreshToken(): String = suspendCoroutine { continuation ->
        userManager.firebaseUser?.let { firebaseUser ->
            firebaseUser.getIdToken(true).addOnCompleteListener { task ->
                if (task.isSuccessful){
                    task.result?.token?.let { refreshedToken ->
                        continuation.resume(refreshedToken)
                    } ?: run {
                        continuation.resume("")
                    }
                } else {
                    task.exception?.let { exception ->
                        println("firebase token error: ${exception.localizedMessage}")
                        continuation.resume("")
                        eventLogger.logAppError("WrapperApi-refreshToken", exception.localizedMessage)
                    } ?: run {
                        continuation.resume("")
                        eventLogger.logAppError("WrapperApi-refreshToken", "Unable to fetch token")
                    }
                }
            }
        } ?: run {
            continuation.resume("")
        }
    }

    fun <T> performRequest(call: Call<T>?, callback: (T?, String?) -> Unit) {
        // Inject the dependencies before they are used
        MyApp.getAppComponent().inject(this)
        // The callback runs on whichever thread Retrofit delivers results on, not inside this
        // coroutine.
        scope.launch {
            try {
                val allTokens = fetchAllTokens()
                userManager.setAppCheckToken(allTokens["appCheckToken"] ?: "")
                userManager.setToken(allTokens["refreshToken"] ?: "")
                // When call is null, the elvis branch reports "request creation error" instead.
                call?.enqueue(object : Callback<T> {
                    override fun onFailure(failedCall: Call<T>, t: Throwable) {
                        // Failures of a canceled call are dropped, so a cancellation never reaches
                        // the callback.
                        if (!call.isCanceled)
                            callback(null, t.localizedMessage)
                    }

                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        if (response.isSuccessful)
                            callback(response.body(), null)
                        else {
                            // A non-2xx response body is parsed into Error, and only its message
                            // is passed on.
                            val error = Error.fromResponseBody(response.errorBody())
                            callback(null, error.message)
                        }
                    }
                }) ?: run {
                    callback(null, "request creation error")
                }
            } catch (e: Exception){
                println(e.localizedMessage)
            }
        }
    }
}
