package com.welritec.anybuddy.network.models.booking;

/**
 * One value of a resource characteristic, such as a surface. Its id is what the characteristics
 * filters send.
 */
public class Options {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
