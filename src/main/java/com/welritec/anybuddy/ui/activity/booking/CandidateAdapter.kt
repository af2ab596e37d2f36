package com.welritec.anybuddy.ui.activity.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.booking.Candidate
import com.welritec.anybuddy.ui.adapters.SearchResultAdapter

/**
 * Lists Candidate entries by name in the given text color and marks with a favorite icon those
 * whose name matches a center in userManager.centers. A tap on a row hands its candidate to the
 * SearchResultAdapter.OnItemClickListener.
 */
class CandidateAdapter(
    private val myDataset: List<Candidate>,
    private val listener: SearchResultAdapter.OnItemClickListener,
    private val textColor: Int,
    private val userManager: UserManager
) :  RecyclerView.Adapter<CandidateAdapter.ViewHolder>(){

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val favIcon : ImageView = view.findViewById(R.id.search_fav_iv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val candidate = myDataset[position]
        holder.titleTextView.setTextColor(textColor)
        holder.titleTextView.text = candidate.name

        // Hidden first because holders are reused, then shown when any center has exactly the
        // candidate's name; matching is by name only.
        holder.favIcon.isVisible = false
        for (center in userManager.centers.values) {
            if (candidate.name == center.name) {
                holder.favIcon.isVisible = true
            }
        }
        holder.itemView.setOnClickListener {
            onItemClicked(candidate,it)
        }
    }

    private fun onItemClicked(candidate: Candidate, view: View) {
        // Only the candidate is forwarded; the tapped view is not used.
        listener.onItemClick(candidate)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.candidate_item, parent, false)
        return CandidateAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int = myDataset.size
}
