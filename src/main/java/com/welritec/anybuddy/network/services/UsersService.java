/*
 * Declares the Retrofit endpoints for sign-in and phone registration, push tokens, the current
 * user's profile, picture, e-mail confirmation, social networks, preferences and configuration,
 * plus event updates. Paths starting with a slash resolve from the host root, so they drop any
 * path segment in the base URL, unlike the relative paths. Several pairs hit the same path and
 * verb, such as sendUser and updateUser or sendScore and setMatchTypeEvent, and differ only in
 * name.
 */
package com.welritec.anybuddy.network.services;

import com.welritec.anybuddy.models.Preferences;
import com.welritec.anybuddy.models.ReferralLink;
import com.welritec.anybuddy.models.User;
import com.welritec.anybuddy.network.models.CountryCodes;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UsersService {

    /**
     * Unlike the other endpoints, no Content-Type header is declared here, so the body's type
     * comes from the converter alone.
     */
    @POST("v1/auth")
    Call<User> loginWithProvider(@Body JsonObject object);

    @POST("v1/devices")
    @Headers({"Content-Type: application/json"})
    Call<JsonObject> postPushToken(@Body JsonObject object);

    /**
     * registerNumber POSTs and registerCode PATCHes the same v1/register path. Only the PATCH
     * returns a parsed User; the POST returns the raw body.
     */
    @PATCH("v1/register")
    @Headers({"Content-Type: application/json"})
    Call<User> registerCode(@Body JsonObject object);

    @POST("v1/register")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> registerNumber(@Body JsonObject object);


    @GET("v1/callingcodes")
    @Headers({"Content-Type: application/json"})
    Call<List<CountryCodes>> getCountryCodes();

    /**
     * Same resource as getUserFireBaseToken, which reads it from v2 instead of v1.
     */
    @GET("v1/users/me")
    @Headers({"Content-Type: application/json"})
    Call<User> getUser();

    @GET("v2/users/me")
    @Headers({"Content-Type: application/json"})
    Call<User> getUserFireBaseToken();


    @GET("v1/users/me/share")
    @Headers({"Content-Type: application/json"})
    Call<ReferralLink> getReferralLink();

    @GET("v1/users/{userId}")
    @Headers({"Content-Type: application/json"})
    Call<User> getUserWithId(@Path("userId") String userId);

    @DELETE("v1/users/{userId}")
    @Headers({"Content-Type: application/json"})
    Call<JsonObject> deleteAccount(@Path("userId") String userId);

    /**
     * The body is a raw RequestBody, so no converter runs, and the image/jpeg header labels
     * whatever bytes it holds.
     */
    @Headers("Content-Type: image/jpeg")
    @POST("v1/users/me/picture")
    Call<User> sendProfilePicture(@Body RequestBody body);
    /**
     * confirm-email takes a PUT here and a POST in sendVerificationMailRequest; both return the
     * raw body.
     */
    @PUT("v1/users/me/confirm-email")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> sendCodeMailRequest(@Body JsonObject email);
    @PUT("v1/users/me")
    @Headers({"Content-Type: application/json"})
    Call<User> sendUser(@Body JsonObject user);
    @PUT("v1/users/me")
    @Headers({"Content-Type: application/json"})
    Call<User> updateUser(@Body JsonObject user);
    @PUT("v1/users/me/config")
    @Headers({"Content-Type: application/json"})
    Call<JsonObject> putConfig (@Body JsonObject object);
    @POST("v1/users/me/sn")
    @Headers({"Content-Type: application/json"})
    Call<JsonObject> socialNetwork(@Body JsonObject object);
    @PUT("v1/users/me/sn")
    @Headers({"Content-Type: application/json"})
    Call<JsonObject> updateSocialNetwork(@Body JsonObject object);
    /**
     * The leading slash makes this path and the event paths below absolute from the host root.
     */
    @POST("/v1/users/me/preferences")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> sendPreferences(@Body JsonObject object);
    @POST("v1/users/me/confirm-email")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> sendVerificationMailRequest(@Body JsonObject email);
    @GET("/v1/users/me/preferences")
    @Headers({"Content-Type: application/json"})
    Call<Preferences> getPreferences();
    @GET("/v1/events/{eventId}")
    @Headers({"Content-Type: application/json"})
    Call<Object> getReservationEvent(@Path("eventId") String eventId);
    /**
     * The event calls return untyped Object values, so callers read whatever structure the
     * converter produces.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/v1/events/{eventId}/response")
    Call<Object> removePlayer(@Path("eventId") String eventId,
                              @Body JsonObject join);
    @Headers({"Content-Type: application/json"})
    @PUT("/v1/events/{eventId}/teams")
    Call<Object> setEventTeams(@Path("eventId") String eventId,
                               @Body JsonObject team);
    /**
     * sendScore and setMatchTypeEvent send the same PUT to the event; only the body the caller
     * builds tells them apart.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/v1/events/{eventId}")
    Call<Object> sendScore(@Path("eventId") String eventId,
                           @Body JsonObject score);
    @Headers({"Content-Type: application/json"})
    @PUT("/v1/events/{eventId}")
    Call<Object> setMatchTypeEvent(@Path("eventId") String eventId,
                                   @Body JsonObject type);
}
