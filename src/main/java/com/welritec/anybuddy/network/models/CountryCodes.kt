package com.welritec.anybuddy.network.models

/**
 * A calling code, for example "+33", with the country's display name and its region code
 * ("FR").
 */
data class CountryCodes(val code: String,
                        val name: String,
                        val prefix: String)
