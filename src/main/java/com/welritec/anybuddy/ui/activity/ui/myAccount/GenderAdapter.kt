/*
 * Supplies gender strings to an AdapterView using the view-holder-in-tag pattern: a row is
 * inflated only when no view is passed in for reuse, its ViewHolder is stored in the view's tag,
 * and reused rows read it back instead of calling findViewById again. Item ids are simply
 * positions.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.welritec.anybuddy.R

class GenderAdapter(
    private var genders: List<String>,
    private var context: Context?) : BaseAdapter() {
    class ViewHolder(view: View?) {
        val genderText: TextView? = view?.findViewById(R.id.gender_id_tv)
    }

    override fun getCount(): Int {
        return genders.size
    }

    override fun getItem(position: Int): Any {
        return genders[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val viewHolder: ViewHolder
        var view: View? = convertView
        if (view != null) {
            // A reused view was inflated by this adapter earlier, so its tag holds the ViewHolder
            // stored when it was created; the cast depends on that.
            viewHolder = view.tag as ViewHolder
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.gender_adapter, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        }
        viewHolder.genderText?.text = genders[position]
        return view
    }
}
