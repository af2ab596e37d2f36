/*
 * Holds a non-null list of Activity values as one response object.
 */
package com.welritec.anybuddy.network.models

data class GetActivitiesResponse(
    val activities: List<Activity>
)
