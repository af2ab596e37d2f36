/*
 * Sends app analytics events to Firebase Analytics, Facebook App Events and Mixpanel. Each public
 * method builds a Bundle for Firebase and Facebook, a JSONObject for Mixpanel, or both, and passes
 * them to the SDKs. logEvent is the shared path: it sends the bundle to Firebase and Facebook and
 * a property-less event to Mixpanel. trackMixpanel is the only Mixpanel event path and does
 * nothing while the Mixpanel instance is null. Not every method reaches all three services:
 * several are Mixpanel-only, and others skip Mixpanel. identifyUser and resetTracking attach and
 * clear the user identity held by Mixpanel and Facebook's static logger state.
 */
package com.welritec.anybuddy.services;

import android.os.Bundle;

import com.welritec.anybuddy.network.models.Activity;
import com.welritec.anybuddy.network.models.CartResponse;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.network.models.booking.Reservation;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseUser;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {
    private final FirebaseAnalytics firebaseAnalytics;
    private final AppEventsLogger facebookLogger;
    /**
     * May be null; trackMixpanel, resetTracking and setUserProperty check for that before using
     * it.
     */
    private MixpanelAPI mixpanel;

    public EventLogger(FirebaseAnalytics firebaseAnalytics, AppEventsLogger facebookLogger, MixpanelAPI mixpanel) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.facebookLogger = facebookLogger;
        this.mixpanel = mixpanel;
    }

    // Sends the event to Mixpanel, with properties when given; does nothing without a Mixpanel instance.
    private void trackMixpanel(String event, JSONObject properties) {
        if (mixpanel != null) {
            if (properties != null) {
                mixpanel.track(event, properties);
            } else {
                mixpanel.track(event);
            }
        }
    }

    /**
     * A null cost throws NullPointerException when it is unboxed, before any event is sent. The
     * amount goes under price and value is never set, so params.getFloat("value") gives 0.0f as
     * Facebook's value to sum. Mixpanel gets the same fields except currency and destination.
     */
    public void logPaymentInitiated(final CenterV2 center, final String duration, final Double cost, final Activity activity,
                                    final String date, final boolean needRegisterMeanOfPayment) throws JSONException {
        final Bundle params = new Bundle();
        params.putDouble("price", cost);
        params.putString("currency", center.getCurrency());
        params.putString("activity_id", activity.getId());
        params.putString("center_id", center.getId());
        params.putString("destination", center.getName());
        params.putString("date_time", date);
        params.putBoolean("save_card", needRegisterMeanOfPayment);
        params.putString("duration", duration);
        this.firebaseAnalytics.logEvent("payment_initiated", params);
        this.facebookLogger.logEvent("payment_initiated", params.getFloat("value"), params);
        JSONObject props = new JSONObject();
        props.put("center_id", center.getId());
        props.put("activity_id", activity.getId());
        props.put("date_time", date);
        props.put("duration", duration);
        props.put("price", cost);
        props.put("save_card", needRegisterMeanOfPayment);
        trackMixpanel("payment_initiated", props);
    }

    /**
     * Expects a double under value and a currency code under currency. Currency.getInstance throws
     * for a null or unknown code, and by then Firebase has already logged the event. Mixpanel is
     * not told of purchases here.
     */
    public void logPurchase(final Bundle params) {
        this.firebaseAnalytics.logEvent("purchase", params);
        this.facebookLogger.logPurchase(BigDecimal.valueOf(params.getDouble("value")), Currency.getInstance(params.getString("currency")), params);
    }

    public void logCartPurchase(final CartResponse cartResponse) {
        final Bundle params = new Bundle();
        // The amount is in cents, so 2550 becomes 25.5. It is stored as a double so that
        // logPurchase's getDouble finds it.
        params.putDouble("value", cartResponse.getPaymentDetails().getAmountToBePaid() / 100.0);
        params.putString("currency", "EUR");
        params.putString("transaction_id", cartResponse.getId());
        this.logPurchase(params);
    }

    public void logRefund(final Reservation reservation) {
        final Bundle params = new Bundle();
        // Cents to units as a float: 1999 becomes 19.99f.
        params.putFloat("value", reservation.getPriceCents() / 100.0f);
        params.putString("currency", reservation.getCurrencyCode());
        params.putString("transaction_id", reservation.getId());
        params.putString("item_location_id", reservation.getCenter().getId());
        params.putString("destination", reservation.getCenter().getName());
        // requireNonNull throws if either date is null, so no refund is logged for such a
        // reservation.
        params.putString("start_date", Objects.requireNonNull(reservation.getStart()));
        params.putString("end_date", Objects.requireNonNull(reservation.getEnd()));
        this.logEvent("refund", params);
    }

    public void logReservationCancel(final boolean cancelled, final String error) {
        final Bundle params = new Bundle();
        params.putString("error", error);
        params.putBoolean("cancelled", cancelled);
        this.logEvent("reservation_cancel", params);
    }

    /**
     * Uses the Firebase uid as the distinct id for both Mixpanel and Facebook. Only email, display
     * name and phone go into Facebook's user data; the other fields stay null.
     */
    public void identifyUser(final FirebaseUser user) {
        this.mixpanel.identify(user.getUid());
        this.mixpanel.getPeople().set("username", user.getDisplayName());
        this.mixpanel.getPeople().set("user_email", user.getEmail());
        this.mixpanel.getPeople().set("user_phone", user.getPhoneNumber());
        AppEventsLogger.setUserID(user.getUid());
        AppEventsLogger.setUserData(user.getEmail(), user.getDisplayName(),
                null,
                user.getPhoneNumber(),
                null,
                null,
                null,
                null,
                null,
                null);
    }

    /**
     * Clears identity in both services; Mixpanel is skipped when there is no instance.
     */
    public void resetTracking() {
        if (mixpanel != null) {
            mixpanel.reset();
        }
        AppEventsLogger.clearUserData();
        AppEventsLogger.clearUserID();
    }

    /**
     * A null providerType makes the switch throw NullPointerException. Mixpanel receives register
     * or login with the provider label. Then logEvent sends sign_up or login to Firebase and
     * Facebook, plus a second, property-less Mixpanel event under that name.
     */
    public void logSignIn(ProviderType providerType, boolean isRegister) throws JSONException {
        JSONObject props = new JSONObject();
        String ev = isRegister ? "register" : "login";
        final String providerString;
        switch (providerType) {
            case phone:
                providerString = "Phone provider";
                break;
            case google:
                providerString = "Google provider";
                break;
            case decathlon:
                providerString = "Decathlon provider";
                break;
            case mail:
                providerString = "Mail provider";
                break;
            // Cannot be reached with the four constants. It keeps the final local definitely
            // assigned, as Java requires.
            default:
                providerString = "";
                break;
        }
        props.put("provider", providerString);
        trackMixpanel(ev, props);
        final Bundle signInParams = new Bundle();
        signInParams.putString("provider", providerString);
        this.logEvent(isRegister ? "sign_up" : "login", signInParams);
    }

    public void logLogout() {
        trackMixpanel("logout", null);
    }

    public void logMyProfile() {
        trackMixpanel("my_profile", null);
    }

    /**
     * Mixpanel only. JSONObject.put rejects a NaN or infinite price with JSONException, and then
     * nothing is tracked.
     */
    public void logPurchaseEvent(String centerId, String activityId, String date, String duration, double price, boolean saveCard) throws JSONException {
        JSONObject props = new JSONObject();
        props.put("center_id", centerId);
        props.put("activity_id", activityId);
        props.put("date_time", date);
        props.put("duration", duration);
        props.put("price", price);
        props.put("save_card", saveCard);
        trackMixpanel("purchase_event", props);
    }

    /**
     * Mixpanel only, like most methods down to logEditProfile: each builds one JSONObject and
     * hands it to trackMixpanel.
     */
    public void logShareLink(String reservationId) throws JSONException {
        JSONObject props = new JSONObject();
        props.put("reservation_id", reservationId);
        trackMixpanel("share_link", props);
    }

    public void logAbortPayment(String reservationId) throws JSONException {
        JSONObject props = new JSONObject();
        props.put("reservation_id", reservationId);
        trackMixpanel("abort_payment", props);
    }

    public void logAddToWishlist(String centerId) throws JSONException {
        JSONObject props = new JSONObject();
        props.put("center_id", centerId);
        trackMixpanel("add_to_wishlist", props);
    }

    public void logAppError(String screenName, String error) throws JSONException {
        JSONObject props = new JSONObject();
        props.put("screen_name", screenName);
        props.put("error", error);
        trackMixpanel("app_error", props);
    }

    /**
     * price is an int here, unlike the double in logPurchaseEvent, so Mixpanel records a whole
     * number.
     */
    public void logBeginCheckout(String centerId, String activityId, String date, String duration, int price) throws JSONException {
        JSONObject props = new JSONObject();
        props.put("center_id", centerId);
        props.put("activity_id", activityId);
        props.put("date_time", date);
        props.put("duration", duration);
        props.put("price", price);
        trackMixpanel("begin_checkout", props);
    }

    public void logCheckoutFailed(String reservationId) throws JSONException {
        JSONObject props = new JSONObject();
        props.put("reservation_id", reservationId);
        trackMixpanel("checkout_failed", props);
    }

    public void logDeleteAccount() {
        trackMixpanel("delete_account", null);
    }

    public void logEditProfile(String description, boolean hasPhoto) throws JSONException {
        JSONObject props = new JSONObject();
        props.put("description", description);
        props.put("photo", hasPhoto);
        trackMixpanel("edit_profile", props);
    }

    /**
     * The user's city and main activity go with every later event, as user properties.
     */
    public void setCity(String city) {
        setUserProperty("city", city);
    }

    public void setMainActivity(String activity) {
        setUserProperty("main_activity", activity);
    }

    /**
     * Firebase always receives the property. Mixpanel receives it only when an instance exists,
     * and stores it on the people profile of the identified user.
     */
    private void setUserProperty(String name, String value) {
        firebaseAnalytics.setUserProperty(name, value);
        if (mixpanel != null) {
            mixpanel.getPeople().set(name, value);
        }
    }

    public void logAcceptLocation(boolean accept) {
        final Bundle params = new Bundle();
        params.putBoolean("response", accept);
        this.logEvent("accept_location", params);
    }

    public void logBannerAvailabilities(String id, String action) {
        final Bundle params = new Bundle();
        params.putString("id", id);
        params.putString("action", action);
        this.logEvent("banner_availabilities", params);
    }

    /**
     * logEvent already fires a bare Mixpanel event of the same name, so the trackMixpanel call
     * below adds a second one that carries the id.
     */
    public void logSlotOrClubSelected(String slotId, boolean isSlot) throws JSONException {
        final Bundle params = new Bundle();
        params.putString("id", slotId);
        this.logEvent(isSlot ? "select_slot" : "select_club", params);
        JSONObject mixpanelProps = new JSONObject();
        mixpanelProps.put("id", slotId);
        trackMixpanel(isSlot ? "select_slot" : "select_club", mixpanelProps);
    }

    /**
     * The bundle key is city_name while the Mixpanel key is name. As with select_slot, Mixpanel
     * gets the event twice.
     */
    public void logCitySearch(String city) throws JSONException {
        final Bundle params = new Bundle();
        params.putString("city_name", city);
        this.logEvent("city_search", params);

        JSONObject trackMixpanelProps = new JSONObject();
        trackMixpanelProps.put("name", city);
        trackMixpanel("city_search", trackMixpanelProps);
    }

    /**
     * Skips logEvent, so Mixpanel gets one event, with properties. No value key is set, so
     * Facebook's value to sum is 0.0f.
     */
    public void logCommunity(String communityId) throws JSONException {
        final Bundle params = new Bundle();
        params.putString("community_id", communityId);

        firebaseAnalytics.logEvent("Community", params);
        this.facebookLogger.logEvent("Community", params.getFloat("value"), params);

        JSONObject trackMixpanelProps = new JSONObject();
        trackMixpanelProps.put("community_id", communityId);
        trackMixpanel("Community", trackMixpanelProps);
    }

    /**
     * Passing null as Firebase's bundle logs the event with no parameters.
     */
    public void logSimpleEvent(String eventName) {
        firebaseAnalytics.logEvent(eventName, null);
        facebookLogger.logEvent(eventName);
        trackMixpanel(eventName, null);
    }

    /**
     * Mixpanel gets only the event name, never the bundle contents. Callers that also call
     * trackMixpanel with properties record that Mixpanel event twice.
     */
    public void logEvent(String eventName, Bundle params) {
        firebaseAnalytics.logEvent(eventName, params);
        facebookLogger.logEvent(eventName, params);
        trackMixpanel(eventName, null);
    }

    /**
     * Firebase and Facebook get different event names, and Mixpanel gets nothing. With no value
     * key, getFloat gives 0.0f.
     */
    public void logFavoriteCenter(final String clubId, final String activityId, final String date) {
        final Bundle params = new Bundle();
        params.putString("club_id", clubId);
        params.putString("activity", activityId);
        params.putString("date", date);

        firebaseAnalytics.logEvent("favoriteCenter", params);
        facebookLogger.logEvent("fb_click_on_favorite_btn",
                params.getFloat("value"),
                params);
    }

    public void logHomeAccount() {
        logSimpleEvent("home_account");
    }

    public void logHomeAvailabilities(String city, String activity, String date, String hour) {
        final Bundle params = new Bundle();
        params.putString("city", city);
        params.putString("activity", activity);
        params.putString("date", date);
        params.putString("hour", hour);
        logEvent("home_availabilities", params);
    }

    public void logHomeReservation(boolean isPast) {
        final Bundle params = new Bundle();
        params.putString("action", isPast ? "past" : "next");
        logEvent("home_reservation", params);
    }

    /**
     * Sent to Firebase and Facebook only. A 250-character message is cut to its first 100
     * characters; a 40-character one passes unchanged. A null error throws NullPointerException.
     */
    public void logInAppError(String error) {
        // Keep at most the first 100 characters of the message
        String _error = error.substring(0, Math.min(error.length(), 100));
        final Bundle params = new Bundle();
        params.putString("error", _error);
        this.firebaseAnalytics.logEvent("anybuddyInApp_error", params);
        this.facebookLogger.logEvent("anybuddyInApp_error", params);
    }

    /**
     * Firebase and Facebook only, and Facebook gets its own event name.
     */
    public void logCheckoutWithCenter(final CenterV2 center, final Integer price,
                                             final Activity activity,
                                             final String date) {
        final Bundle params = new Bundle();
        // A null price throws on unboxing. A price of 45 is stored as 45.0f, which getFloat reads
        // back as Facebook's value to sum.
        params.putFloat("value", price);
        params.putString("currency", center.getCurrency());
        // transaction_id carries the activity id here.
        params.putString("transaction_id", activity.getId());
        params.putString("item_location_id", center.getId());
        params.putString("destination", center.getName());
        params.putString("start_date", date);
        firebaseAnalytics.logEvent("begin_checkout", params);
        facebookLogger.logEvent("fb_mobile_initiated_checkout", params.getFloat("value"), params);
    }


    public void logMenu(String action) {
        final Bundle params = new Bundle();
        params.putString("item", action);
        logEvent("menu", params);
    }

    public void logOnboardingSearch(String type, String query) {
        final Bundle params = new Bundle();
        params.putString("type", type);
        params.putString("query", query);
        logEvent("onboarding_search", params);
    }

    public void logSportSelected(String sport) throws JSONException {
        final Bundle params = new Bundle();
        params.putString("name", sport);
        logEvent("sport_selected", params);

        JSONObject mixpanelProps = new JSONObject();
        mixpanelProps.put("name", sport);
        trackMixpanel("sport_selected", mixpanelProps);
    }

    public void logPaymentCard(String action) {
        final Bundle params = new Bundle();
        params.putString("action", action);
        logEvent("payment_card", params);
    }

    public void logPaymentFailed(String error) {
        final Bundle params = new Bundle();
        params.putString("error", error);
        logEvent("payment_failed", params);
    }

    public enum ProviderType {
        google,
        decathlon,
        mail,
        phone
    }
}
