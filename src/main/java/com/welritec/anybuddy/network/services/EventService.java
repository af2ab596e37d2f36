/*
 * Declares Retrofit calls to join an event by invite token and to fetch a share link for an event
 * id.
 */
package com.welritec.anybuddy.network.services;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventService {
    /**
     * No body or Content-Type header is declared. The token travels in the path, and the referral
     * code is dropped from the query when null.
     */
    @PATCH("v1/invites/events/{token}")
    Call<Object> joinEvent(@Path("token") String token,
                           @Query("referralUserCode") String referralUserCode);

    @GET("v1/events/{id}/share")
    @Headers({"Content-Type: application/json"})
    Call<JsonObject> getShareLink(@Path("id") String eventId);
}
