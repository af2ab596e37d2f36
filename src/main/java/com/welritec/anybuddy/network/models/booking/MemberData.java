package com.welritec.anybuddy.network.models.booking;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's club memberships. data starts as an empty list, so members can be added to a new
 * instance.
 */
public class MemberData {

    private List<Member> data = new ArrayList<>();

    public List<Member> getData() {
        return data;
    }
}
