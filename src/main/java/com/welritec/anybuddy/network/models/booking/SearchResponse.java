/*
 * Holds the Candidate list that arrives in the data field and hands it out through
 * getCandidateList.
 */
package com.welritec.anybuddy.network.models.booking;

import java.util.List;

public class SearchResponse {

    private List<Candidate> data;

    public List<Candidate> getCandidateList() {
        return data;
    }
}
