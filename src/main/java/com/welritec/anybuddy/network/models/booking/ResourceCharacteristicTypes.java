package com.welritec.anybuddy.network.models.booking;

import java.util.List;

/**
 * A kind of characteristic a resource can have, such as the surface, with the options to filter
 * on.
 */
public class ResourceCharacteristicTypes {

    private String name;
    private List<Options> options;

    public String getName() {
        return name;
    }

    public List<Options> getOptions() {
        return options;
    }
}
