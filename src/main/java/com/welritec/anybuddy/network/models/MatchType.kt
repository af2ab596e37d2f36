/*
 * Two kinds of match, as plain enum constants with no data.
 */
package com.welritec.anybuddy.network.models

enum class MatchType {
    CUSTOMER_MATCH, JOIN_MATCH
}
