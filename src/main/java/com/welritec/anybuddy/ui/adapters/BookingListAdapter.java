/*
 * RecyclerView adapter that shows one card per CenterV2, with its cover, name, rating, distance,
 * favorite icon and a booking area. The booking area shows one of three things: a notify button
 * when the center has a canBookAt value, a horizontal nested list of time slots built with
 * TimeSlotAdapter, or a no-slots view with optional booking rules. All nested lists share one
 * RecycledViewPool. The booking service and user manager are injected in the constructor before
 * any row is bound. Selections and errors go out through BookingListListener, and the notify
 * button sends a request through WrapperAPI and then shows a confirmation dialog.
 */
package com.welritec.anybuddy.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.MyApp;
import com.welritec.anybuddy.R;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.network.models.booking.TimeSlots;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.WrapperAPI;
import com.welritec.anybuddy.ui.custom.MyTextView;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class BookingListAdapter extends RecyclerView.Adapter<BookingListAdapter.BookingViewHolder> {

    private Context context;
    private List<CenterV2> centers;
    /**
     * One pool shared by every row's nested slot list, so slot views scrolled off in one row can
     * be reused in another.
     */
    private RecyclerView.RecycledViewPool recycledPool;
    BookingListAdapter.BookingListListener listener;
    /**
     * Boxed Boolean that is unboxed on every bind, so passing null makes binding throw
     * NullPointerException.
     */
    private Boolean showTimeSlots;
    /**
     * Passed to each TimeSlotAdapter, which uses it to tint its price labels.
     */
    private int color;
    @Inject
    BookingService bookingService;
    @Inject
    UserManager userManager;


    public BookingListAdapter(Context context, List<CenterV2> centers, BookingListAdapter.BookingListListener listener, int color, Boolean showTimeSlots) {
        this.context = context;
        this.centers = centers;
        this.listener = listener;
        this.color = color;
        this.showTimeSlots = showTimeSlots;
        this.recycledPool = new RecyclerView.RecycledViewPool();
        // Injection runs here, so userManager is set before the first bind; updateFavoriteIcon
        // reads it for every row.
        MyApp.getAppComponent().inject(this);

    }


    @Override
    public BookingListAdapter.BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from((parent.getContext()))
                .inflate(R.layout.booking_list_item, parent, false);
        BookingViewHolder holder = new BookingViewHolder(view);
        holder.slotList.setRecycledViewPool(this.recycledPool);
        return holder;
    }

    @Override
    public void onBindViewHolder(BookingViewHolder holder, int position) {
        CenterV2 center = centers.get(position);

        if (center != null) {

            // When showTimeSlots is true, this whole booking block is skipped, and the slot list,
            // notify views and no-slot view stay as inflated or as last bound in a recycled row.
            if (!showTimeSlots) {
                // A canBookAt value takes precedence: a center that has both canBookAt and slots
                // shows only the notify views.
                if (center.getCanBookAt() != null) {
                    bindBookingState(holder, true, false, center);
                } else {
                    List<TimeSlots> timeSlots = center.getTimeSlots();
                    // A null slot list clears the list and hides every booking-state view. Only a
                    // non-null empty list shows the no-slots state.
                    if (timeSlots != null) {
                        //There is time slot for this center!
                        if (!timeSlots.isEmpty()) {
                            //We have some slots!
                            TimeSlotAdapter adapter = new TimeSlotAdapter(context, listener, center, color);
                            // A new adapter and layout manager are made on every bind; the adapter
                            // reads the slot list from the center itself.
                            holder.slotList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            holder.slotList.setAdapter(adapter);
                            holder.slotList.setVisibility(View.VISIBLE);
                            bindBookingState(holder, false, false, center);
                        } else {
                            //No slots available
                            bindBookingState(holder, false, true, center);
                        }
                    } else {
                        // Order matters here: bindBookingState with two false flags makes the slot
                        // list VISIBLE, so it is hidden again afterwards.
                        holder.slotList.setAdapter(null);
                        bindBookingState(holder, false, false, center);
                        holder.slotList.setVisibility(View.GONE);
                    }
                }
            }
            if (center.getHeaderPhoto() != null) {
                // With no header photo, no load is started and a recycled row keeps its previous
                // cover. The name below behaves the same way.
                Glide.with(context)
                        .load(center.getHeaderPhoto().getThe840X420()).into(holder.cover);
            }
            if (center.getName() != null) {
                holder.centerName.setText(center.getName());
            }
            // A rating of zero or less hides the rating bar. Otherwise the count is shown in
            // parentheses, e.g. a count of 12 shows "(12)".
            if (center.getRating() > 0) {
                holder.ratingBar.setVisibility(View.VISIBLE);
                holder.ratingText.setText(String.valueOf(center.getRating()));
                holder.ratingCountText.setText("(" + center.getRatingCount() + ")");
            } else {
                holder.ratingBar.setVisibility(View.GONE);
            }
            if (center.getDistance() != null) {
                // Divides by 1000 with no rounding, e.g. 2345 gives "2.345 km". A null distance
                // clears the address text.
                double distance = center.getDistance().doubleValue() / 1000; // en kilometers
                holder.centerAddress.setText(distance + " km");
            } else {
                holder.centerAddress.setText("");
            }

            //Open center on click
            holder.coverContainer.setOnClickListener(view -> {
                // The clicked view is passed along but openCenter only forwards the center to the
                // listener.
                openCenter(center, view);
            });

            //Update favorite icon
            updateFavoriteIcon(center, holder);
        }
    }

    @Override
    public int getItemCount() {
        return centers.size();
    }

    private void openCenter(CenterV2 center, View view) {
        listener.onCenterSelected(center);
    }


    private static void onDialogOk(final DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Sends the request only when both centerId and a non-empty datetime were added; if either is
     * missing, the listener gets the generic error string.
     */
    private void notifyMe(CenterV2 center, View view) {
        //Create notify request
        if (center != null) {
            JsonObject body = new JsonObject();
            if (center.getId() != null) {
                body.addProperty("centerId", center.getId());
            }
            if (center.getCanBookAt() != null && !center.getCanBookAt().isEmpty()) {
                body.addProperty("datetime", center.getCanBookAt());
            }
            // Only these two keys are ever added, so a size of 2 means both values were present.
            if (body.size() == 2) {
                //We have everithyng we need, send request
                new WrapperAPI().performRequest(bookingService.notifyMe(body), new Function2<Object, String, Unit>() {
                    @Override
                    public Unit invoke(Object o, String error) {
                        // WrapperAPI passes a non-null error string on failure; only when it is
                        // null is the confirmation dialog shown. Returning null satisfies the Unit
                        // return type.
                        if (error != null) {
                            if (listener != null) {
                                listener.onError(error);
                            }
                        } else {
                            showNotifyConfirmation();
                        }
                        return null;
                    }
                });
            } else {
                // The listener is called here without a null check.
                listener.onError(context.getString(R.string.error_occurred));
            }
        }
    }

    final void showNotifyConfirmation(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The message is hard-coded rather than taken from resources. The dialog is not
        // cancelable, so it closes only through the OK button.
        builder.setMessage("Vous recevrez une notification d\u00e8s que les reservations sont ouvertes !")
                .setCancelable(false)
                .setPositiveButton(R.string.ok_button, (dialog, id) -> {
                    onDialogOk(dialog, id);
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the icon when the center id is a key in the user's stored centers, and hides it
     * otherwise.
     */
    private void updateFavoriteIcon(CenterV2 centerV2, BookingViewHolder holder) {
        // A null or empty map hides the icon the same way as a missing key. INVISIBLE keeps the
        // icon's space in the row.
        if (userManager.getCenters() != null && !userManager.getCenters().isEmpty()) {
            if (userManager.getCenters().containsKey(centerV2.getId())) {
                holder.favoriteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.favoriteIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.favoriteIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the booking area from two flags. With canBookAt set, the notify views are shown and the
     * empty view and slot list are GONE. With noSlotsAvailable set, the empty view is shown and
     * the list is GONE. With neither set, only the slot list is shown.
     */
    private void bindBookingState(BookingViewHolder holder, boolean canBookAt, boolean noSlotsAvailable, CenterV2 center){
        int visibilityValue = canBookAt ? View.VISIBLE : View.GONE;
        holder.canBookAtLabel.setVisibility(visibilityValue);
        holder.canBookAtNotifyButton.setVisibility(visibilityValue);
        holder.canBookAtContainer.setVisibility(visibilityValue);

        // The rules card appears only with noSlotsAvailable and non-empty rules. The INVISIBLE
        // settings made inside this block are replaced by the flag-based visibility set below, so
        // in this case the empty view ends VISIBLE and the slot list GONE.
        if(center.getBookingRules() != null && !center.getBookingRules().equals("") && noSlotsAvailable){
            holder.centerInfoCard.setVisibility(View.VISIBLE);
            holder.emptyTimeSlotView.setVisibility(View.INVISIBLE);
            holder.slotList.setVisibility(View.INVISIBLE);

            holder.centerInfoText.setText(center.getBookingRules());
            //Pour pouvoir scroller dans la row quand centre info text est affiché
            holder.centerInfoText.setMovementMethod(new ScrollingMovementMethod());
            holder.centerInfoText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Stops the parent list from taking over the gesture so the rules text can
                    // scroll. Returning false lets the text view still handle the event.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
        }
        else
            holder.centerInfoCard.setVisibility(View.GONE);

        // si on peut book at; cela prend la priorité aux autres booking
        visibilityValue = canBookAt ? View.GONE :
                (noSlotsAvailable ? View.VISIBLE : View.GONE);
        holder.emptyTimeSlotView.setVisibility(visibilityValue);
        visibilityValue = canBookAt ? View.GONE :
                (noSlotsAvailable ? View.GONE : View.VISIBLE);
        holder.slotList.setVisibility(visibilityValue);

        // The click listener is attached only in the canBookAt state. A recycled row may keep an
        // older listener, but its button is then GONE.
        if(canBookAt) holder.canBookAtNotifyButton.setOnClickListener(v -> {
            notifyMe(center, v);
        });
    }

    public void setCenters(List<CenterV2> centers) {
        this.centers = centers;
        // The list is kept by reference and every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once when the row is created, so binding does no view lookups.
     */
    class BookingViewHolder extends RecyclerView.ViewHolder{

        SimpleDraweeView cover;
        LinearLayout ratingBar;
        MyTextView ratingText,ratingCountText;
        MyTextView centerName;
        MyTextView centerAddress;
        CardView coverContainer;
        RecyclerView slotList;
        MyTextView emptyTimeSlotView;
        LinearLayout canBookAtContainer;
        MyTextView canBookAtLabel;
        AppCompatButton canBookAtNotifyButton;
        ImageView favoriteIcon;
        CardView centerInfoCard;
        TextView centerInfoText;

        BookingViewHolder(View itemView){
            super(itemView);
            cover = (SimpleDraweeView) itemView.findViewById(R.id.center_cover);
            ratingBar = (LinearLayout) itemView.findViewById(R.id.ratingBar);
            ratingText = (MyTextView) itemView.findViewById(R.id.ratingTextView);
            ratingCountText = (MyTextView) itemView.findViewById(R.id.ratingCountTextView);
            coverContainer = (CardView) itemView.findViewById(R.id.cover_container);
            centerName = (MyTextView) itemView.findViewById(R.id.center_name);
            centerAddress = (MyTextView) itemView.findViewById(R.id.center_address);
            slotList = (RecyclerView) itemView.findViewById(R.id.slot_list);
            emptyTimeSlotView = (MyTextView) itemView.findViewById(R.id.empty_timeslot_view);
            canBookAtContainer = (LinearLayout) itemView.findViewById(R.id.can_book_at_container);
            canBookAtLabel = (MyTextView) itemView.findViewById(R.id.can_book_at_label);
            canBookAtNotifyButton = (AppCompatButton) itemView.findViewById(R.id.can_book_at_notify);
            favoriteIcon = (ImageView) itemView.findViewById(R.id.favorite_iv);
            centerInfoCard = (CardView) itemView.findViewById(R.id.center_information_cv);
            centerInfoText = (TextView) itemView.findViewById(R.id.center_information_tv);
        }
    }

    /**
     * Callbacks to the host screen: slot taps from TimeSlotAdapter, card taps, and error messages
     * from notifyMe.
     */
    public interface BookingListListener {

        void onTimeSlotSelected(CenterV2 center, TimeSlots slot);

        void onCenterSelected(CenterV2 center);

        void onError(String message);

    }

}
