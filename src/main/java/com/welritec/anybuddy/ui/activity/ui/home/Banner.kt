/*
 * Gson-mapped banner record; action and url may be null, and BannerAdapter shows its view button
 * only when action is present.
 */
package com.welritec.anybuddy.ui.activity.ui.home

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("action")
    val action: String?,

    @SerializedName("url")
    val url: String?
)
