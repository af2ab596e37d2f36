/*
 * Declares the Retrofit endpoints for checking voucher codes against a prospective booking,
 * reading the user's wallet and redeeming a code.
 */
package com.welritec.anybuddy.network.services;

import com.welritec.anybuddy.network.models.Wallet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WalletVoucherService {

    /**
     * Up to four code and e-mail pairs are sent, the first e-mail under the bare key email. Null
     * arguments are omitted, so unused pairs and booking details drop out of the URL.
     */
    @GET("v2/vouchers")
    @Headers({"Content-Type: application/json"})
    Call<Object> checkVoucher(@Query("type") String type,
                              @Query("code1") String code1,
                              @Query("email") String email,
                              @Query("code2") String code2,
                              @Query("email2") String email2,
                              @Query("code3") String code3,
                              @Query("email3") String email3,
                              @Query("code4") String code4,
                              @Query("email4") String email4,
                              @Query("startDate") String startDate,
                              @Query("duration") Integer duration,
                              @Query("price") Integer price,
                              @Query("centerId") String centerId,
                              @Query("activity") String activity);

    @GET("v1/users/me/wallets")
    @Headers({"Content-Type: application/json"})
    Call<Wallet> getMyWallet();

    /**
     * POSTs to the same path that BookingService.getVouchers reads with GET.
     */
    @POST("v1/vouchers/{code}")
    @Headers({"Content-Type: application/json"})
    Call<Object> useCode(@Path("code") String code);
}
