package com.welritec.anybuddy.network.models.booking;

/**
 * A service type of a center and the activity it belongs to.
 */
public class ServiceTypesCenter {

    private String id;
    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public String getId() {
        return id;
    }
}
