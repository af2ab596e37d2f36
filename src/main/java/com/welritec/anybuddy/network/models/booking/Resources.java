package com.welritec.anybuddy.network.models.booking;

import java.util.List;

/**
 * A bookable resource of a center, such as a court, with the site it stands on and its
 * characteristics.
 */
public class Resources {

    private String id;
    private String siteId;
    private List<Options> characteristics;

    public List<Options> getCharacteristics() {
        return characteristics;
    }

    public String getId() {
        return id;
    }

    public String getSiteId() {
        return siteId;
    }
}
