package com.welritec.anybuddy.network.models.booking;

/**
 * One review: its text, a rating on a 0 to 5 scale, the reviewer's name and the creation date as
 * yyyy-MM-dd'T'HH:mm text.
 */
public class FeedbackData {

    private String content;
    private Double rating;
    private String reviewerName;
    private String createdAt;

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Double getRating() {
        return rating;
    }

    public String getReviewerName() {
        return reviewerName;
    }
}
