/*
 * Holds a link and a message as two plain strings, with getters and setters, a no-argument
 * constructor for filling fields one by one, a two-argument constructor, and a toString that
 * prints both values.
 */
package com.welritec.anybuddy.models;

public class ReferralLink {

    private String link;
    private String message;

    public ReferralLink() {
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ReferralLink{" +
                "link='" + link + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public ReferralLink(String link, String message) {
        this.link = link;
        this.message = message;
    }
}
