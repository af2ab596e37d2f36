/*
 * Holds one discount entry: a type, up to four code and email pairs, and optional booking details.
 * It is Serializable, so it can be stored in a Bundle or Intent extra.
 */
package com.welritec.anybuddy.ui.activity.voucher

import java.io.Serializable

data class Voucher(
        var type: DiscountType,
        var code1: String,
        var email: String? = null,
        var code2: String? = null,
        var email2: String? = null,
        var code3: String? = null,
        var email3: String? = null,
        var code4: String? = null,
        var email4: String? = null,
        var startDate: String? = null,
        var duration: Int? = null,
        var price: Int? = null,
        var centerId: String? = null,
        var activity: String? = null ): Serializable
