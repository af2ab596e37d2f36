/*
 * Static helpers shared by the screens. They show and hide the soft keyboard, put a progress
 * spinner on buttons, open info dialogs, check e-mail addresses, format prices and search a list
 * of CenterV2 results. The searches walk each center's services, resources, sites and time slots
 * one by one. getResourceIdForService maps a service id to a resource id, which getServiceAddress
 * and getCharacteristicsText then match against resources. The slot helpers find the time slot
 * that holds an equal ServicesAvailabilities and parse its start string with DateManager's formats
 * after turning "h" into ":". showLoadingButton and restoreButton are used as a pair around a
 * network request.
 */
package com.welritec.anybuddy.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.welritec.anybuddy.R;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import com.github.razir.progressbutton.ProgressParams;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class Utils {

    /**
     * These formatters are built once, with the device locale, when the class loads.
     * SimpleDateFormat keeps parse state, so each instance should be used from only one thread at
     * a time.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE dd MMM", Locale.getDefault());
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    //---------------------
    //Utils for UI
    //---------------------

    public static void showKeyboard(Context context, View editText) {
        // A null view makes the call do nothing; otherwise the keyboard is toggled before focus
        // moves to the view.
        if (editText != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's current state rather than only showing it, so
            // calling this while the keyboard is already up can close it.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            editText.requestFocus();
        }
    }

    //----
    //Search purpose
    //----
    public static com.welritec.anybuddy.network.models.booking.Address getServiceAddress(
            String serviceId,
            List<com.welritec.anybuddy.network.models.booking.CenterV2> centers
    ) {
        // Resolves the service's resource id first; it stays "" when no service has this id.
        String resourceId = getResourceIdForService(serviceId, centers);
        com.welritec.anybuddy.network.models.booking.Address address = null;
        // Search the resource and associate with the site
        for (com.welritec.anybuddy.network.models.booking.CenterV2 center : centers) {
            for (com.welritec.anybuddy.network.models.booking.Resources resource : center.getResources()) {
                if (resource.getId().equals(resourceId)) {
                    if (center.getSites() != null) {
                        for (com.welritec.anybuddy.network.models.booking.Sites site : center.getSites()) {
                            if (resource.getSiteId() != null) {
                                if (resource.getSiteId().equals(site.getId()))
                                    address = site.getAddress();
                            }
                        }
                    }
                }
            }
        }
        return address;
    }

    //-------------
    // Methods for dealing with date
    //--------------

    // get the center corresponding to one service
    public static com.welritec.anybuddy.network.models.booking.CenterV2 findCenterForSlot(
            com.welritec.anybuddy.network.models.booking.ServicesAvailabilities servicesAvailabilities,
            List<com.welritec.anybuddy.network.models.booking.CenterV2> centers
            ) {
        // Starts at index 0, so a slot that matches nothing yields the first center; an empty list
        // throws IndexOutOfBoundsException at the return.
        int centerIndex = 0;
        // Pour chaque slot, il remonte jusqu'au slot correspondade et retourne son index dans l'array de centers.
        for (int i = 0; i <= centers.size() - 1; i++) {
            for (com.welritec.anybuddy.network.models.booking.TimeSlots timeSlots : centers.get(i).getTimeSlots()) {
                for (com.welritec.anybuddy.network.models.booking.ServicesAvailabilities serviceAvailability : timeSlots.services) {
                    if (serviceAvailability.equals(servicesAvailabilities)) {
                        centerIndex = i;
                        // break leaves only the innermost loop, so scanning goes on through later
                        // time slots and centers and the last center holding an equal availability
                        // wins.
                        break;
                    }
                }
            }
        }
        return centers.get(centerIndex);
    }

    public static String getServiceImageUrl(
            com.welritec.anybuddy.network.models.booking.ServicesCenter servicesCenter,
            com.welritec.anybuddy.network.models.booking.CenterV2 center) {
        String imageUrl;
        // Image priority is the service's first photo, then the center's first photo, then the
        // center's 840x420 header photo. servicesCenter.getPhotos() must be non-null, while a null
        // center photo list falls through to the header photo.
        if (servicesCenter.getPhotos().size() > 0) {
            imageUrl = servicesCenter.getPhotos().get(0).getSmall();

        } else if (center.getPhotos() != null && center.getPhotos().size() > 0) {
            imageUrl = center.getPhotos().get(0).getSmall();
        } else {
            imageUrl = center.getHeaderPhoto().getThe840X420();
        }
        return imageUrl;
    }

    public static String getCharacteristicsText(String serviceId, List<com.welritec.anybuddy.network.models.booking.CenterV2> centers) {
        StringBuilder characteristics = new StringBuilder();
        String resourceId = getResourceIdForService(serviceId, centers);
        for (com.welritec.anybuddy.network.models.booking.CenterV2 center : centers) {
            for (com.welritec.anybuddy.network.models.booking.Resources resource : center.getResources()) {
                if (resource.getId().equals(resourceId)) {
                    // Joins the characteristic names with " | " and no trailing separator, so
                    // names Indoor and Lit give "Indoor | Lit". Every resource with the matching
                    // id appends to the same builder.
                    for (int i = 0; i <= resource.getCharacteristics().size() - 1; i++) {
                        characteristics.append(resource.getCharacteristics().get(i).getName());
                        if (i < resource.getCharacteristics().size() - 1) {
                            characteristics.append(" | ");
                        }
                    }
                }
            }
        }
        return characteristics.toString();
    }

    public static Date getSlotDate(com.welritec.anybuddy.network.models.booking.ServicesAvailabilities slot,
                                   List<com.welritec.anybuddy.network.models.booking.CenterV2> centers) throws ParseException {
        // look for a slot date for a particular slot
        Date date = new Date();
        for (com.welritec.anybuddy.network.models.booking.CenterV2 center : centers) {
            for (
                    com.welritec.anybuddy.network.models.booking.TimeSlots timeSlots : center.getTimeSlots()) {
                for (
                        com.welritec.anybuddy.network.models.booking.ServicesAvailabilities serviceAvailability : timeSlots.services) {
                    if (serviceAvailability.equals(slot)) {
                        // Start strings use "h" between hours and minutes, so "T18h30" becomes
                        // "T18:30" before the ISO local date-time format parses it; a parse
                        // failure propagates as ParseException.
                        String startDateTime = timeSlots.startDateTime.replace("h", ":");
                        date = DateManager.Companion.getIsoLocalDateTimeFormat().parse(startDateTime);
                        // Only the inner loop is left, so a later matching time slot overwrites
                        // this date.
                        break;
                    }
                }
            }
        }
        return date;
    }


    //-----------
    // Method for service
    //-----------
    public static int getMinPrice(List<com.welritec.anybuddy.network.models.booking.Prices> prices) {
        // Seeded from the first price, so an empty list throws IndexOutOfBoundsException; prices
        // 1500, 1200 and 1800 give 1200.
        int minPrice = prices.get(0).getPrice();
        for (com.welritec.anybuddy.network.models.booking.Prices price : prices) {
            if (price.getPrice() < minPrice) {
                minPrice = price.getPrice();
            }
        }
        return minPrice;
    }

    public static com.welritec.anybuddy.network.models.booking.ServicesCenter findServiceById(String serviceId,
                                                                                                 List<com.welritec.anybuddy.network.models.booking.CenterV2> centers) {
        com.welritec.anybuddy.network.models.booking.ServicesCenter servicesCenter = null;
        // No early exit: the last service with this id across all centers is returned, or null if
        // there is none.
        for (com.welritec.anybuddy.network.models.booking.CenterV2 center : centers) {
            for (com.welritec.anybuddy.network.models.booking.ServicesCenter service : center.getServices()) {
                if (service.getId().equals(serviceId)) {
                    servicesCenter = service;
                }
            }
        }
        return servicesCenter;
    }



    public static String formatTimeSlot(
            com.welritec.anybuddy.network.models.booking.ServicesAvailabilities services,
            List<com.welritec.anybuddy.network.models.booking.CenterV2> centers,
            boolean shortFormat,
            boolean addDuration,
            Context context) throws ParseException {

        // With addDuration the result is a start time or a time range; without it, it is a full
        // date plus the start time. If the slot is not found the start string is "", and parsing
        // it throws ParseException.
        if(addDuration) {
            //get the start date & translates into the desired format
            Date date = DateManager.Companion.getIsoLocalDateTimeFormat().parse(getSlotStartDateTime(
                    services, centers).replace("h", ":"));

            if (date != null) {
                String stringShortFormat = DateManager.Companion.getHourMinuteFormat().format(date);
                String longFormat;
                SimpleDateFormat formatter = DateManager.Companion.getIsoLocalDateTimeFormat();
                // Calculating th end date
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(formatter.parse(getSlotStartDateTime(services, centers).replace("h", ":")));
                // The duration is added in minutes, so a start of 18:30 with a duration of 90
                // gives an end of 20:00.
                calendar.add(Calendar.MINUTE, services.getDuration());
                Date endDate = calendar.getTime();

                // The short form shows only the start, "<startAt> : 18:30"; the long form shows
                // the range, "<time_slots> 18:30 - 20:00".
                if (shortFormat) {
                    longFormat =
                            context.getString(R.string.startAt)
                                    + " : "
                                    + stringShortFormat;
                } else {
                    longFormat =
                            context.getString(R.string.time_slots)
                                    + " "
                                    + stringShortFormat
                                    + " - "
                                    + DateManager.Companion.getHourMinuteFormat().format(endDate);
                }
                return longFormat;
            }
        } else {
            String startDate = getSlotStartDateTime(services, centers).replace("h", ":");
            Date date = DateManager.Companion.getIsoLocalDateTimeFormat().parse(startDate);
            if (date != null) {
                // Built from the separate day, month, year and hour-minute formats, joined by
                // spaces and " - ".
                return DateManager.Companion.getDayOfMonthFormat().format(date)
                        + " "
                        + DateManager.Companion.getMonthFormat().format(date)
                        + " "
                        + DateManager.Companion.getYearFormat().format(date)
                        + " - "
                        + DateManager.Companion.getHourMinuteFormat().format(date);
            }
        }
       // Reached only when parsing returns null.
       return "";
    }

    /**
     * Unlike the other lookups, this returns at the first time slot holding an equal availability.
     * It gives that slot's raw start string, still with the "h" separator, or "" if there is none.
     */
    private static String getSlotStartDateTime(
            com.welritec.anybuddy.network.models.booking.ServicesAvailabilities services,
            List<com.welritec.anybuddy.network.models.booking.CenterV2> centers) {

        for (com.welritec.anybuddy.network.models.booking.CenterV2 center : centers) {
            for (
                    com.welritec.anybuddy.network.models.booking.TimeSlots timeSlots : center.getTimeSlots()
            ) {
                for (com.welritec.anybuddy.network.models.booking.ServicesAvailabilities service : timeSlots.services) {
                    if (service.equals(services)) {
                        return timeSlots.startDateTime;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Amounts are in hundredths of the currency unit. 1250 becomes 12.5 and 1200 becomes 12,
     * because trailing fraction digits are not forced; the symbol and separators follow the device
     * locale. A null code falls back to EUR, and an unknown code makes Currency.getInstance throw
     * IllegalArgumentException.
     */
    public static String formatPrice(int price, String currencyCode) {
        if (currencyCode == null) {
            currencyCode = "EUR";
        }
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currencyCode));
        format.setMaximumFractionDigits(3);
        format.setMinimumFractionDigits(0);

        // Negative amounts are shown as zero.
        if (price < 0) {
            price = 0;
        }

        return format.format(price / 100.0);
    }

    private static String getResourceIdForService(String serviceId,
                                                  List<com.welritec.anybuddy.network.models.booking.CenterV2> centers) {
        // The last matching service wins, and "" is returned when the id is absent;
        // getServiceAddress and getCharacteristicsText then compare resource ids against this
        // value.
        String resourceId = "";
        for (com.welritec.anybuddy.network.models.booking.CenterV2 center : centers) {
            for (com.welritec.anybuddy.network.models.booking.ServicesCenter service : center.getServices()) {
                if (service.getId().equals(serviceId)) {
                    resourceId = service.getResourceId();
                }
            }
        }
        return resourceId;
    }

    public static void hideKeyboard(Context context, View view) {
        // A null view is ignored; otherwise the keyboard is hidden from the window the view
        // belongs to.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // hide virtual keyboard
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void restoreButton(
            final Button button,
            final int text
            ) {
        // Counterpart of showLoadingButton: it re-enables the button and replaces the progress
        // drawable with the given string resource as the label.
        button.setEnabled(true);
        DrawableButtonExtensionsKt.hideProgress(button, text);
    }

    //-----------
    // Methods for dealing with input
    //-----------

    public static boolean isValidEmail(String email) {
        // A null email throws NullPointerException, and an empty one returns false; otherwise the
        // whole string must match Android's EMAIL_ADDRESS pattern.
        if (email.isEmpty()) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    
    //---------------
    // Utils for dialogs & progress
    //---------------

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Colours the spinner white; Unit.INSTANCE is returned because the Kotlin extension takes a
     * function that returns Unit.
     */
    private static Unit resetProgressParams(ProgressParams progressParams) {
        progressParams.setProgressColor(Color.WHITE);
        return Unit.INSTANCE;
    }

    public static void showInfoResource(Context context, int message) {
        // context.getString runs before showInfoMessage's null check, so the context must be
        // non-null here.
        Utils.showInfoMessage(context, context.getString(message));
    }

    public static void showInfoMessage(Context context, String message) {
        // A null context shows nothing. The dialog can be cancelled, and its single close button
        // dismisses it.
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.information)
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(R.string.close_dialog, (dialog, id) -> dismissDialog(dialog, id));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public static void showLoadingButton(Button button) {
        // Disabling the button after showing the spinner blocks repeated taps until restoreButton
        // enables it again.
        DrawableButtonExtensionsKt.showProgress(button,
                (progressParams) -> resetProgressParams(progressParams));
        button.setEnabled(false);
    }

}
