/*
 * Shows the array of MapApp values as list rows and reports a tapped row to the listener as the
 * matching array element. onCreateViewHolder inflates map_app_list_item and onBindViewHolder fills
 * the title from appName(). Because the item count is the array size, every bound position is a
 * valid index into the array.
 */
package com.welritec.anybuddy.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.ui.custom.MyTextView

class MyAdapter(private val array: Array<MapApp>,
                private val listener: OnAppSelectListener) :
    RecyclerView.Adapter<MyAdapter.MyViewHolder>() {
    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The item layout must contain titleTextView; otherwise assigning to this non-null
         * property throws when the holder is built.
         */
        val titleView: MyTextView = itemView.findViewById(R.id.titleTextView)
    }
    private fun onAppItemClick(position: Int, view: View) {
        listener.onAppSelected(array[position])
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Rebinding a recycled row replaces the click listener it had before.
        holder.titleView.text = array[position].appName()
        holder.itemView.setOnClickListener {
            onAppItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Passing the parent with attachToRoot false lets the row's root layout params apply,
        // while RecyclerView adds the view itself.
        val contactView = LayoutInflater.from(parent.context).inflate(R.layout.map_app_list_item, parent, false)
        return MyViewHolder(contactView)
    }

    override fun getItemCount(): Int {
        return array.size
    }
}
