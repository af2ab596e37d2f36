/*
 * Shows the guest members in a MemberData as rows in a RecyclerView, reading the member list
 * through getData on every count and bind. Each row shows the member's full name, member id and
 * center name, plus a discount line built from the member's discount. A "%" discount is shown as
 * amount followed by percent. Any other operation is shown as a fixed euro reduction, and both
 * results go through the guestPaymentReduction string.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.booking.Member;
import com.welritec.anybuddy.network.models.booking.MemberData;

public class GuestOptionRecyclerViewAdapter extends RecyclerView.Adapter<GuestOptionRecyclerViewAdapter.GuestOptionViewHolder> {

    private MemberData memberData;
    private Context context;

    public GuestOptionRecyclerViewAdapter(MemberData memberData, Context context) {
        this.memberData = memberData;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(GuestOptionViewHolder holder, final int position) {
        // The position indexes straight into getData, the same list getItemCount measures.
        Member guest = memberData.getData().get(position);
        // The operation and amount are read once here; every member must have a discount.
        final String operation = guest.getDiscount().getOperation();
        final int amount = guest.getDiscount().getAmount();
        holder.fullNameText.setText(guest.getMemberFullName());
        holder.licenceIdText.setText(guest.getMemberId());
        holder.clubText.setText(guest.getCenterName());
        // For "%" the operation is appended to the amount, so 10 gives "10%".
        if (guest.getDiscount().getOperation().equals("%")) {
            holder.percentageText.setText(context.getString(R.string.guestPaymentReduction, amount + operation));
        } else {
            // Any other operation is treated as a fixed amount in euros with a leading minus, so 5
            // gives "-5€".
            holder.percentageText.setText(context.getString(R.string.guestPaymentReduction, "-" + amount + "\u20ac"));
        }
    }

    @Override
    public GuestOptionViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_guest_option_item, parent, false);
        return new GuestOptionViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Re-reads the member list on each call, so the count follows whatever getData currently
        // returns.
        return memberData.getData().size();
    }

    public class GuestOptionViewHolder extends RecyclerView.ViewHolder {
        TextView fullNameText;
        TextView licenceIdText;
        TextView clubText;
        TextView percentageText;
        public GuestOptionViewHolder(View itemView) {
            super(itemView);
            fullNameText = (TextView)itemView.findViewById(R.id.full_name_tv);
            licenceIdText = (TextView)itemView.findViewById(R.id.licence_id_tv);
            clubText = (TextView)itemView.findViewById(R.id.guest_option_club_tv);
            percentageText = (TextView)itemView.findViewById(R.id.percentage_tv);
        }
    }
}
