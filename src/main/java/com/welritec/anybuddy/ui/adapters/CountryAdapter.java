package com.welritec.anybuddy.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.CountryCodes;

import java.util.List;

/**
 * Backs a list of country codes. Each row reads "name (code)", so name "X" and code "Y" give "X
 * (Y)".
 */
public class CountryAdapter extends BaseAdapter {

    private final List<CountryCodes> countries;
    private final Context context;

    // Constructor
    public CountryAdapter(List<CountryCodes> countries, Context context) {
        this.countries = countries;
        this.context = context;
    }

    // Number of items in the collection
    @Override
    public int getCount() {
        return countries.size();
    }

    // Object at a specific position
    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    // Get ID of the object at the specific position
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry if the list changes.
        return position;
    }

    // What's displayed in the list
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled view was inflated below and tagged with its ViewHolder, so the cast holds.
        if (convertView != null) {
            // view is being recycled so we can warmly reuse it
            holder = (ViewHolder) convertView.getTag();

        } else {
            // view is new, time to bundle some resources for future recycling
            convertView = LayoutInflater.from(context).inflate(R.layout.country_codes_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.nameText.setText(countries.get(position).getName() + " (" + countries.get(position).getCode() + ")");

        return convertView;
    }

    static class ViewHolder {

        TextView nameText;

        ViewHolder(View view) {
            nameText = view.findViewById(R.id.country_codes_code_tv);
        }

    }
}
