/*
 * Declares the Retrofit endpoints for searching availabilities, reading centers and activities,
 * managing matches, reservations and carts, payment sources, vouchers, feedback and user
 * statistics. Each method only builds a Call; nothing is sent until the caller executes or
 * enqueues it. Path, query and body all come from the annotations. Relative paths resolve against
 * the base URL of the Retrofit instance that creates the service, while the @Url methods take the
 * address from their argument. Query arguments passed as null are left out of the URL, so the
 * boxed Integer and String filters are optional.
 */
package com.welritec.anybuddy.network.services;

import com.welritec.anybuddy.network.models.CartResponse;
import com.welritec.anybuddy.network.models.GetActivitiesResponse;
import com.welritec.anybuddy.network.models.Match;
import com.welritec.anybuddy.network.models.MatchesResponse;
import com.welritec.anybuddy.network.models.Source;
import com.welritec.anybuddy.network.models.Statistics;
import com.welritec.anybuddy.network.models.booking.AvailabilitiesCenterResponse;
import com.welritec.anybuddy.network.models.booking.AvailabilitiesResponse;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.network.models.booking.Communities;
import com.welritec.anybuddy.network.models.booking.Feedback;
import com.welritec.anybuddy.network.models.booking.MemberData;
import com.welritec.anybuddy.network.models.booking.Reservation;
import com.welritec.anybuddy.network.models.booking.SearchResponse;
import com.welritec.anybuddy.network.models.booking.ServiceTypesFilters;
import com.google.gson.JsonObject;

import java.util.List;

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
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BookingService {

    /**
     * Dotted keys such as date.from and price.min are sent literally as query names. Any of the
     * twelve filters, limit included, may be null to omit it.
     */
    @GET("v2/availabilities")
    @Headers({"Content-Type: application/json"})
    Call<AvailabilitiesResponse> getAvailabilities(@Query("location") String location,
                                                   @Query("radius") String radius,
                                                   @Query("activities") String activities,
                                                   @Query("date.from") String from,
                                                   @Query("date.to") String to,
                                                   @Query("price.min") Integer min,
                                                   @Query("price.max") Integer max,
                                                   @Query("duration") Integer duration,
                                                   @Query("serviceTypes") String serviceTypes,
                                                   @Query("characteristics") String characteristics,
                                                   @Query("partySize") Integer partySize,
                                                   @Query("limit") Integer limit);

    /**
     * The request address comes entirely from the argument, so no filters are added here; the
     * caller supplies a complete or base-relative URL. getNextMatches below works the same way.
     */
    @GET
    @Headers({"Content-Type: application/json"})
    Call<AvailabilitiesResponse> getNextAvailabilities(@Url String url);

    @GET
    @Headers({"Content-Type: application/json"})
    Call<MatchesResponse> getNextMatches(@Url String url);

    /**
     * getActivitiesForLocation and getActivitiesForCenter hit this same path and only add a
     * location or centerId query.
     */
    @GET("v1/activities")
    @Headers({"Content-Type: application/json"})
    Call<GetActivitiesResponse> getActivities();
    @GET("v1/activities")
    @Headers({"Content-Type: application/json"})
    Call<GetActivitiesResponse> getActivitiesForLocation(@Query("location") String location);
    @GET("v1/activities")
    @Headers({"Content-Type: application/json"})
    Call<GetActivitiesResponse> getActivitiesForCenter(@Query("centerId") String centerId);
    @GET("v1/centers/{centerId}")
    @Headers({"Content-Type: application/json"})
    Call<CenterV2> getCenterDetails(@Path("centerId") String centerId);
    /**
     * Price bounds are sent here as priceMin and priceMax, not the price.min and price.max keys
     * used by getAvailabilities. The center goes in the path instead of a location and radius.
     */
    @GET("v2/centers/{centerId}/availabilities")
    @Headers({"Content-Type: application/json"})
    Call<AvailabilitiesCenterResponse> getCenterAvailabilities(@Path("centerId") String centerId,
                                                               @Query("activities") String activities,
                                                               @Query("date.from") String from,
                                                               @Query("date.to") String to,
                                                               @Query("priceMin") Integer priceMin,
                                                               @Query("priceMax") Integer priceMax,
                                                               @Query("duration") Integer duration,
                                                               @Query("serviceTypes") String serviceTypes,
                                                               @Query("characteristics") String characteristics,
                                                               @Query("partySize") Integer partySize);


    /**
     * Deletes a payment source under v2, while setCustomerCard adds one under v1/customer/sources
     * and getCustomerSources lists them under v2.
     */
    @DELETE("v2/customer/sources/{id}")
    @Headers({"Content-Type: application/json"})
    Call<JsonObject> deleteCard(@Path("id") String id);

    /**
     * getMatch and joinMatch share this path and these arguments and differ only in GET versus
     * POST. The token and referralUserCode are dropped when null.
     */
    @GET("v1/matchs/{matchId}")
    @Headers({"Content-Type: application/json"})
    Call<Match> getMatch(@Path("matchId") String matchId,
                            @Query("token") String token,
                            @Query("referralUserCode") String referralUserCode);
    @POST("v1/matchs/{matchId}")
    @Headers({"Content-Type: application/json"})
    Call<Match> joinMatch(@Path("matchId") String matchId,
                             @Query("token") String token,
                             @Query("referralUserCode") String referralUserCode);
    /**
     * A PATCH with no body; only the match id in the path identifies what to leave.
     */
    @PATCH("v1/matchs/{matchId}/quit")
    @Headers({"Content-Type: application/json"})
    Call<Match> leaveMatch(@Path("matchId") String matchId);
    /**
     * getReservations hits the same path with an eventId filter, so calling it with null sends the
     * same request as this method.
     */
    @GET("v1/users/me/reservations")
    @Headers({"Content-Type: application/json"})
    Call<List<Reservation>> getUserReservation();
    @GET("v1/users/me/reservations")
    @Headers({"Content-Type: application/json"})
    Call<List<Reservation>> getReservations(@Query("eventId") String eventId);
    @GET("v1/reservations/{reservationId}")
    @Headers({"Content-Type: application/json"})
    Call<Reservation> getReservation(@Path("reservationId") String reservationId);
    /**
     * Reservation calls use different versions: makeReservation posts to v1, prepareReservation
     * posts to v2, and confirmReservation patches v2 by id with no body.
     */
    @POST("v1/reservations")
    @Headers({"Content-Type: application/json"})
    Call<Reservation> makeReservation(@Body JsonObject match);
    @PATCH("v2/reservations/{reservationId}")
    @Headers({"Content-Type: application/json"})
    Call<Reservation> confirmReservation(@Path("reservationId") String reservationId);
    @DELETE("v1/reservations/{reservationId}")
    @Headers({"Content-Type: application/json"})
    Call<Reservation> cancelReservation(@Path("reservationId") String reservationId);
    @PUT("v1/matchs/{matchId}")
    @Headers({"Content-Type: application/json"})
    Call<Match> updateMatch(@Path("matchId") String matchId,
                               @Body JsonObject match);

    @GET("v1/communities")
    @Headers({"Content-Type: application/json"})
    Call<Communities> getCommunities(@Query("location") String location,
                                     @Query("activity") String activity);

    /**
     * The single argument is sent as the query parameter despite its name. The overload below adds
     * a separate location parameter.
     */
    @GET("v1/search")
    @Headers({"Content-Type: application/json"})
    Call<SearchResponse> search(@Query("query") String location);
    @GET("v1/search")
    @Headers({"Content-Type: application/json"})
    Call<SearchResponse> search(@Query("query") String query,
                                @Query("location") String location);

    /**
     * createCart and createCartFromMatch send identical POST requests; only the JSON body the
     * caller builds can differ.
     */
    @POST("v1/carts")
    @Headers({"Content-Type: application/json"})
    Call<CartResponse> createCart(@Body JsonObject cart);
    @POST("v1/carts")
    @Headers({"Content-Type: application/json"})
    Call<CartResponse> createCartFromMatch(@Body JsonObject cart);
    @GET("v1/carts/{cartId}")
    @Headers({"Content-Type: application/json"})
    Call<CartResponse> getCart(@Path("cartId") String cartId);
    @PATCH("v1/carts/{cartId}/checkout")
    @Headers({"Content-Type: application/json"})
    Call<CartResponse> cartCheckout(@Path("cartId") String cartId, @Body JsonObject checkout);
    /**
     * Both the cart and the item are path segments, so a change to one line needs both ids; the
     * body carries the new values.
     */
    @PATCH("v1/carts/{cartId}/items/{itemId}")
    @Headers({"Content-Type: application/json"})
    Call<CartResponse> updateCart(@Path("cartId") String cartId, @Path("itemId") String itemId, @Body JsonObject updateCart);

    @GET("v1/centers/{centerId}/feedbacks")
    @Headers({"Content-Type: application/json"})
    Call<Feedback> getFeedback(@Path("centerId") String centerId);
    @POST("v1/reminders/availability")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> notifyMe(@Body JsonObject reminderInfo);

    @PATCH("v1/users/me/members")
    @Headers({"Content-Type: application/json"})
    Call<MemberData> sendMemberIdRequest(@Body JsonObject member);

    @GET("v2/users/{userId}/statistics")
    @Headers({"Content-Type: application/json"})
    Call<Statistics> getStatistics(@Path("userId") String userId, @Query("activityId") String activityId);

    @GET("v1/filters")
    @Headers({"Content-Type: application/json"})
    Call<List<ServiceTypesFilters>> getFilters(@Query("centerId") String centerId, @Query("activityId") String activityId);

    @GET("v2/customer/sources")
    @Headers({"Content-Type: application/json"})
    Call<List<Source>> getCustomerSources();

    /**
     * The response is untyped, so callers deal with whatever structure the converter produces.
     * WalletVoucherService.useCode posts to the same path.
     */
    @GET("v1/vouchers/{code}")
    @Headers({"Content-Type: application/json"})
    Call<Object> getVouchers(@Path("code") String code);

    /**
     * limit is a primitive int, so unlike the nullable filters elsewhere it is always sent.
     */
    @GET("v1/matchs")
    @Headers({"Content-Type: application/json"})
    Call<MatchesResponse> getMatches(@Query("userId") String userId, @Query("limit") int limit);

    @Headers({"Content-Type: application/json"})
    @POST("v2/reservations")
    Call<Reservation> prepareReservation(@Body JsonObject reservation);

    @Headers({"Content-Type: application/json"})
    @POST("v1/customer/sources")
    Call<Object> setCustomerCard(@Body JsonObject card);
}
