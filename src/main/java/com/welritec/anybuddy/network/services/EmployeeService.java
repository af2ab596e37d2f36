/*
 * Declares two Retrofit calls on the current user's employee record: one reads it and one patches
 * it with a professional e-mail. Both parse the reply as EmployeeDetails.
 */
package com.welritec.anybuddy.network.services;

import com.welritec.anybuddy.network.models.EmployeeDetails;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;

public interface EmployeeService {
    @GET("v1/users/me/employees")
    @Headers({"Content-Type: application/json"})
    Call<EmployeeDetails> getEmployeeDetails();

    @PATCH("v1/users/me/employees")
    @Headers({"Content-Type: application/json"})
    Call<EmployeeDetails> saveEmailPro(@Body JsonObject emailPro);
}
