package com.welritec.anybuddy.ui.adapters;

import com.welritec.anybuddy.network.models.booking.Candidate;

/**
 * Holds the click callback of the search result lists.
 */
public class SearchResultAdapter {

    /**
     * Callback that receives the Candidate of the clicked item.
     */
    public interface OnItemClickListener {
        void onItemClick(Candidate candidate);
    }
}
