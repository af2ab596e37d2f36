package com.welritec.anybuddy.network.models.booking;

import java.util.List;

/**
 * A service type offered as a filter, with the resource characteristics its resources can be
 * filtered on.
 */
public class ServiceTypesFilters {

    private String id;
    private String name;
    private List<ResourceCharacteristicTypes> resourceCharacteristicTypes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ResourceCharacteristicTypes> getResourceCharacteristicTypes() {
        return resourceCharacteristicTypes;
    }
}
