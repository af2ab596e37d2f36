/*
 * Renders search results as cards, one per entry in availabilities. Each bind resolves the entry's
 * service, centre, image, address, slot text and characteristics through Utils lookups against
 * centers, then fills in names, distance, places, price and date. Taps on the image, the
 * reservation button and the more-info area go to three listener interfaces held from
 * construction. For the fitness activity, or when showAllDays is set, bindDaySeparator shows a
 * weekday header on cards that begin a group. It reads availabilitiesByCenter and
 * timeSlotsByCenter at the same index, so the two lists must line up. updateCenters swaps the
 * centre list and redraws every card.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.Activity;
import com.welritec.anybuddy.network.models.booking.Address;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.network.models.booking.ServicesAvailabilities;
import com.welritec.anybuddy.network.models.booking.ServicesCenter;
import com.welritec.anybuddy.network.models.booking.TimeSlots;
import com.welritec.anybuddy.tools.DateManager;
import com.welritec.anybuddy.tools.Utils;
import com.bumptech.glide.Glide;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class SessionRecyclerViewAdapter extends RecyclerView.Adapter<SessionRecyclerViewAdapter.SessionViewHolder> {

    public interface DidTapMoreInfoButtonListener {
        void onMoreInfoTap(String description);
    }

    public interface DidTapClubImageListener {
        void onClubImageTap(CenterV2 club, Date date, boolean displayReservation);
    }

    public interface DidTapReservationButtonListener {
        /**
         * displayPlaces and nbPlaces are true and the available count when the service has prices
         * and free places; otherwise they are false and 0.
         */
        void onReservationTap(CenterV2 club, Date date, ServicesAvailabilities service, ServicesCenter servicesCenter, String characteristics, String address, String imageURLString, Boolean displayPlaces, Integer nbPlaces);
    }

    private List<CenterV2> centers;
    private Date date;
    /**
     * One entry per card; getItemCount returns its size.
     */
    private List<ServicesAvailabilities> availabilities;
    /**
     * Indexed in parallel with availabilitiesByCenter: group i's first time slot gives the header
     * date for group i.
     */
    private List<List<TimeSlots>> timeSlotsByCenter;
    private List<List<ServicesAvailabilities>> availabilitiesByCenter;
    private Activity activity;
    /**
     * Swaps which name goes on the centre line and which on the title line, and is passed to
     * formatTimeSlot.
     */
    private boolean showReservation;
    private boolean showAllDays;
    private DidTapClubImageListener clubImageListener;
    private DidTapReservationButtonListener reservationListener;
    private DidTapMoreInfoButtonListener moreInfoListener;
    /**
     * Together with recyclerView, used to scroll the page while the first cards bind; both may be
     * null, which skips the scroll.
     */
    private ScrollView scrollView;
    private RecyclerView recyclerView;
    private Context context;

    public SessionRecyclerViewAdapter(boolean showReservation, List<CenterV2> centers, Date date, List<ServicesAvailabilities> availabilities, List<List<TimeSlots>> timeSlotsByCenter, List<List<ServicesAvailabilities>> availabilitiesByCenter, Activity activity, boolean showAllDays, DidTapClubImageListener clubImageListener, DidTapReservationButtonListener reservationListener, DidTapMoreInfoButtonListener moreInfoListener, ScrollView scrollView, RecyclerView recyclerView, Context context) {
        this.showReservation = showReservation;
        this.centers = centers;
        this.date = date;
        this.availabilities = availabilities;
        this.timeSlotsByCenter = timeSlotsByCenter;
        this.availabilitiesByCenter = availabilitiesByCenter;
        this.activity = activity;
        this.showAllDays = showAllDays;
        this.clubImageListener = clubImageListener;
        this.reservationListener = reservationListener;
        this.moreInfoListener = moreInfoListener;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    public class SessionViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout daySeparator;
        TextView weekDayText;

        ImageView backgroundImage;

        TextView centerText;
        TextView distanceText;
        TextView titleText;
        TextView locationText;
        TextView dateText;
        TextView characteristicsText;
        TextView placesAvailableText;
        TextView priceText;
        TextView reservationButton;
        LinearLayout moreInfoLayout;

        public SessionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.daySeparator = itemView.findViewById(R.id.day_separator_cl);
            this.weekDayText = itemView.findViewById(R.id.week_day_tv);

            this.backgroundImage = itemView.findViewById(R.id.session_background_iv);

            this.centerText = itemView.findViewById(R.id.session_center_tv);
            this.distanceText = itemView.findViewById(R.id.distance_tv);
            this.titleText = itemView.findViewById(R.id.session_title_tv);
            this.locationText = itemView.findViewById(R.id.session_location_tv);
            this.dateText = itemView.findViewById(R.id.session_date_tv);
            this.characteristicsText = itemView.findViewById(R.id.session_characteristics_tv);
            this.placesAvailableText = itemView.findViewById(R.id.place_available_tv);
            this.priceText = itemView.findViewById(R.id.session_price_tv);
            this.reservationButton = itemView.findViewById(R.id.session_reservation_tv);
            this.moreInfoLayout = itemView.findViewById(R.id.more_information_ll);
        }
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_session_item, viewGroup, false);
        return new SessionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
        ServicesAvailabilities service = this.availabilities.get(position);
        // Later lines dereference servicesCenter and club without null checks, so each
        // availability must match a service and a centre in centers.
        ServicesCenter servicesCenter = Utils.findServiceById(service.getId(), this.centers);
        CenterV2 club = Utils.findCenterForSlot(service, this.centers);
        String imageURLString = Utils.getServiceImageUrl(servicesCenter, club);
        Address address = Utils.getServiceAddress(service.getId(), this.centers);

        String slotText = "";
        String characteristicsText = "";

        // If parsing fails, the error is printed and the date line stays empty.
        try {
            // The golf flag is true only when the activity id equals "golf".
            slotText = Utils.formatTimeSlot(service, this.centers, this.activity.getId().equals("golf"), this.showReservation, this.context);
        } catch (ParseException e) {
            System.out.println(e.getLocalizedMessage());
        }

        characteristicsText = Utils.getCharacteristicsText(service.getId(), this.centers);

        Glide.with(this.context).load(imageURLString).into(holder.backgroundImage);
        // Set on each bind so the tap reports this card's club; displayReservation is always false
        // here.
        holder.backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionRecyclerViewAdapter.this.clubImageListener.onClubImageTap(club, SessionRecyclerViewAdapter.this.date, false);
            }
        });

        holder.centerText.setText(this.showReservation ? servicesCenter.getName() : club.getName());
        // Cleared first so a recycled holder does not keep the previous card's distance.
        holder.distanceText.setText("");
        if (club.getDistance() != null) {
            // Distances of 100 or less leave the text empty. Larger ones are divided by 1000
            // and suffixed with km.
            if (club.getDistance() > 100) {
                holder.distanceText.setText(club.getDistance() / 1000 + " km");
            }
        }
        holder.titleText.setText(this.showReservation ? club.getName() : servicesCenter.getName());
        holder.locationText.setText(club.getNeighborhoodName());
        // The view is made visible only for non-empty text. Otherwise it is emptied and hidden.
        if (characteristicsText.length() > 0) {
            holder.characteristicsText.setVisibility(View.VISIBLE);
            holder.characteristicsText.setText(characteristicsText);
        } else {
            holder.characteristicsText.setText("");
            holder.characteristicsText.setVisibility(View.GONE);
        }

        if (service.getAvailablePlaces() != null) {
            // Builds the count, then the place_available text formatted with the count, then the
            // "left" plural chosen by the count; for 4 places all three parts use 4.
            holder.placesAvailableText.setText(service.getAvailablePlaces() + " " + MessageFormat.format(this.context.getResources().getText(R.string.place_available).toString(), service.getAvailablePlaces()) + " " + this.context.getResources().getQuantityString(R.plurals.left, service.getAvailablePlaces()));
        } else {
            holder.placesAvailableText.setText("");
        }

        // The "from" label with the lowest price appears only when prices exist and at least one
        // place is free. Prices with 0 places fall back to the single service price.
        if (service.getPrices() != null && service.getPrices().size() > 0 && service.getAvailablePlaces() != null && service.getAvailablePlaces() > 0) {
            int minPrice;
            minPrice = Utils.getMinPrice(service.getPrices());
            holder.priceText.setText(this.context.getString(R.string.from_onwards) + " " + Utils.formatPrice(minPrice, club.getCurrency()));
        } else {
            holder.priceText.setText(Utils.formatPrice(service.getPrice(), club.getCurrency()));
        }
        holder.dateText.setText(slotText);

        // The more-info area shows only when there is a non-empty description to pass to its
        // listener.
        if (servicesCenter.getDescription() == null || servicesCenter.getDescription().isEmpty()) {
            holder.moreInfoLayout.setVisibility(View.GONE);
        } else {
            holder.moreInfoLayout.setVisibility(View.VISIBLE);
        }

        // Each time one of the first three positions binds, the enclosing ScrollView jumps to the
        // bottom edge of the recycler.
        if (position < 3) {
            if (this.scrollView != null && this.recyclerView != null) {
                this.scrollView.scrollTo(0, this.recyclerView.getBottom());
            }
        }

        holder.reservationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A null address becomes an empty string.
                    String fullAddress = address != null ? address.fullAddress() : "";
                    // The slot date is parsed at tap time; a ParseException is printed and no
                    // callback is fired.
                    Date slotDate = Utils.getSlotDate(service, SessionRecyclerViewAdapter.this.centers);
                    // Same test as the price branch above, so a card showing a "from" price opens
                    // with places enabled.
                    if (service.getPrices() != null && service.getPrices().size() > 0 && service.getAvailablePlaces() != null && service.getAvailablePlaces() > 0) {
                        SessionRecyclerViewAdapter.this.reservationListener.onReservationTap(club, slotDate, service, servicesCenter, (String) holder.characteristicsText.getText(), fullAddress, imageURLString, true, service.getAvailablePlaces());
                    } else {
                        SessionRecyclerViewAdapter.this.reservationListener.onReservationTap(club, slotDate, service, servicesCenter, (String) holder.characteristicsText.getText(), fullAddress, imageURLString, false, 0);
                    }
                } catch (ParseException e) {
                    System.out.println("launching reservation error");
                }
            }
        });
        holder.moreInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionRecyclerViewAdapter.this.moreInfoListener.onMoreInfoTap(servicesCenter.getDescription());
            }
        });

        // Runs last, after all other fields are filled.
        bindDaySeparator(service, holder);
    }

    @Override
    public int getItemCount() {
        return this.availabilities.size();
    }

    /**
     * When the rule applies, the header is shown if the service is the first of the whole list or
     * the first of the current group, and hidden otherwise. Checks run group by group, so a later
     * group can hide a header an earlier one showed; only the early return keeps it. With groups
     * [[A,B],[C]], C is hidden at i=0 and then shown at i=1 with group 1's date. A shows at i=0
     * and returns, while B is hidden at both steps. Outside fitness or showAllDays, visibility is
     * left untouched.
     */
    private void bindDaySeparator(ServicesAvailabilities service, SessionViewHolder holder) {
        if (this.activity.getId().equals("fitness") || this.showAllDays) {
            for (int i = 0; i < this.availabilitiesByCenter.size() ; i++) {
                List<ServicesAvailabilities> availabilities = this.availabilitiesByCenter.get(i);
                if ((this.availabilities.size() > 0 && this.availabilities.get(0).equals(service)) || (availabilities.size() > 0 && availabilities.get(0).equals(service))) {
                    holder.daySeparator.setVisibility(View.VISIBLE);
                    if (this.timeSlotsByCenter.get(i).size() > 0) {
                        TimeSlots firstSlot = this.timeSlotsByCenter.get(i).get(0);
                        Date slotDate;
                        try {
                            // Turns an "h" time separator into ":" so the ISO local pattern can
                            // parse it; "10h30" becomes "10:30".
                            String startDateTime = firstSlot.startDateTime.replace("h", ":");
                            slotDate = DateManager.Companion.getIsoLocalDateTimeFormat().parse(startDateTime);
                            if (slotDate != null) {
                                holder.weekDayText.setText(DateManager.Companion.getFullDateFormat().format(slotDate).toUpperCase());
                                // Returning here keeps the header visible; if the slot list is
                                // empty or parsing fails, the loop goes on and a later group may
                                // hide it.
                                return;
                            }
                        } catch (ParseException e) {
                            System.out.println(e.getLocalizedMessage());
                        }
                    }
                } else {
                    holder.daySeparator.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only centers is replaced; availabilities stays the same, so its ids must still resolve in
     * the new list.
     */
    public void updateCenters(List<CenterV2> centers) {
        this.centers = centers;
        this.notifyDataSetChanged();
    }

}
