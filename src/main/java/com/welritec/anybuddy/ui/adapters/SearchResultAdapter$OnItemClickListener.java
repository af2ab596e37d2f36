package com.welritec.anybuddy.ui.adapters;

import com.welritec.anybuddy.network.models.booking.Candidate;

/**
 * Callback that receives the Candidate of the clicked item.
 */
public interface SearchResultAdapter$OnItemClickListener {
    void onItemClick(Candidate candidate);
}
