/*
 * Wraps a list of TimeSlots held in data and returns it through getCenterAvailabilities.
 */
package com.welritec.anybuddy.network.models.booking;

import java.util.List;

public class AvailabilitiesCenterResponse {

    private List<TimeSlots> data;

    public List<TimeSlots> getCenterAvailabilities() {
        return data;
    }
}
