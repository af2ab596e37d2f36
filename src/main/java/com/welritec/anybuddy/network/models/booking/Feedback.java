package com.welritec.anybuddy.network.models.booking;

import java.util.List;

/**
 * A center's reviews: the center's name, the list in data and the average ratings in avg. Each is
 * null when the server sends none.
 */
public class Feedback {

    private String centerName;

    private List<FeedbackData> data;

    private Average avg;

    public String getCenterName() {
        return centerName;
    }

    public Average getAvg() {
        return avg;
    }

    public List<FeedbackData> getData() {
        return data;
    }
}
