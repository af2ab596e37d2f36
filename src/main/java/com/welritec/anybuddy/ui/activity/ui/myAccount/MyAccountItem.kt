/*
 * Holds one menu entry (type, title and icon resource) with value equality across all three
 * fields.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

class MyAccountItem(
    val type: MyAccountType,
    val title: String,
    val iconRes: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MyAccountItem) {
            return false
        }

        return type == other.type
                && title == other.title
                && iconRes == other.iconRes
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Uses the usual multiply-by-31 combination over the same three fields as equals, so equal
        // items always produce equal hashes.
        result = 31 * result + title.hashCode()
        result = 31 * result + iconRes
        return result
    }

    override fun toString(): String {
        // Note that the icon is printed under the label resItem.
        return "MyAccountItem(type=$type, title=$title, resItem=$iconRes)"
    }
}
