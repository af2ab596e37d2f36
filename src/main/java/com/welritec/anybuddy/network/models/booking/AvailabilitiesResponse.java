/*
 * Wraps a list of CenterV2 entries held in data, together with a Paging value, and gives a getter
 * for each.
 */
package com.welritec.anybuddy.network.models.booking;

import java.util.List;

public class AvailabilitiesResponse {

    private List<CenterV2> data;

    private Paging paging;

    public List<CenterV2> getAvailabilities() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }
}
