package com.welritec.anybuddy.network.models.booking;

/**
 * A site of a center, with its own address and position.
 */
public class Sites {

    private String id;
    private Address address;
    private GeoPoint location;

    public Address getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public GeoPoint getLocation() {
        return location;
    }
}
