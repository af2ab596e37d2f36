/*
 * Lists the discount kinds a voucher can carry. Each constant's SerializedName equals its
 * rawValue, so Gson writes the same string that rawValue returns, and title gives a display label.
 * maxNumberOfCodes is 1 for PROMO and CE and 2 for GL and USC.
 */
package com.welritec.anybuddy.ui.activity.voucher

import com.google.gson.annotations.SerializedName

enum class DiscountType {

    @SerializedName("promo")
    PROMO {
        override val maxNumberOfCodes: Int
            get() = 1
        override val rawValue: String
            get() = "promo"
        override val title: String
            get() = "Promo"
    },
    @SerializedName("ce")
    CE {
        override val maxNumberOfCodes: Int
            get() = 1
        override val rawValue: String
            get() = "ce"
        override val title: String
            get() = "CE"
    },
    @SerializedName("gymlib")
    GL {
        override val maxNumberOfCodes: Int
            get() = 2
        override val rawValue: String
            get() = "gymlib"
        override val title: String
            get() = "Gymlib"
    },
    @SerializedName("urbansportsclub")
    USC {
        override val maxNumberOfCodes: Int
            get() = 2
        override val rawValue: String
            get() = "urbansportsclub"
        override val title: String
            get() = "Urban Sports Club"
    };

    abstract val rawValue: String
    abstract val title: String
    /**
     * Each constant must override all three properties, since they are abstract here.
     */
    abstract val maxNumberOfCodes: Int
}
