/*
 * Holds the signed-in session in memory (API token, User, FirebaseUser, app check token) and
 * stores user data in the injected SharedPreferences, mostly as Gson JSON under fixed keys such as
 * "userData", "centers" and "clubMember". The JSON getters parse the stored text again on every
 * call, so changes to a returned object are not kept until the matching save method writes them
 * back. Writes use apply, which updates the preferences in memory at once and writes to disk in
 * the background. Identity changes are also pushed to OneSignal and EventLogger and announced with
 * a local "addOrRemoveBadgeListener" broadcast.
 */
package com.welritec.anybuddy.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welritec.anybuddy.MyApp;
import com.welritec.anybuddy.models.ReferralLink;
import com.welritec.anybuddy.models.User;
import com.welritec.anybuddy.network.models.Activity;
import com.welritec.anybuddy.network.models.booking.Candidate;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.network.models.booking.GeoPoint;
import com.welritec.anybuddy.network.models.booking.Member;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;
import com.welritec.anybuddy.tools.GsonDeserializeExclusion;
import com.welritec.anybuddy.ui.activity.WelcomeActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OneSignal;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Class that takes care of saving and storing information about currently logged in
 * user and all user related data.
 */

public class UserManager {

    /**
     * Lives in memory; saveToken writes it under "userToken", and a null token removes that key,
     * because putString with null acts like remove.
     */
    private String token;
    /**
     * Starts as an empty User but becomes null after logout, so callers of getUser must handle
     * null.
     */
    private User user;
    /**
     * Set by updateFirebaseUser and cleared by logout; isProfileComplete and
     * deriveUserFromFirebase read it.
     */
    private FirebaseUser firebaseUser;

    /**
     * Starts as the empty string, so getAppCheckToken returns null only if null is set explicitly.
     */
    private String appCheckToken;

    public boolean isActive;

    /**
     * Package-private so that UserManager_MembersInjector, in the same package, can assign it; it
     * stays null until the constructor's inject call runs.
     */
    @Inject
    SharedPreferences preferences;
    @Inject
    UsersService usersService;
    @Inject
    EventLogger eventLogger;

    // Constructors
    public UserManager() {
        this.user = new User();
        this.firebaseUser = null;
        this.appCheckToken = "";
        this.isActive = false;
        // Injection comes last, so preferences, usersService and eventLogger are null until this
        // point; MyApp's app component must already exist when a UserManager is built.
        MyApp.getAppComponent().inject(this);
    }

    // Private methods:
    private void saveToken() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userToken", token);
        editor.apply();
    }

    private void saveUserData() {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = preferences.edit();
        // When user is null, as after logout, Gson writes the text "null", which later parses back
        // to null.
        editor.putString("userData", gson.toJson(user));
        editor.apply();

        // Guards the OneSignal tags because logout saves a null user; each name tag is sent only
        // when that name is non-null.
        if (user != null) {
            // Add user first name and last name tags
            if (user.getFirstName() != null)
                OneSignal.getUser().addTag("firstName", user.getFirstName());
            if (user.getLastName() != null)
                OneSignal.getUser().addTag("lastName", user.getLastName());
        }
    }

    public void setAppCheckToken(String appCheckToken) {
        this.appCheckToken = appCheckToken;
    }

    public void toggleCenter(CenterV2 center) {
        // Presence of the center ID decides the action: toggling center X adds it, and toggling X
        // again removes it, leaving the map as it was.
        HashMap<String, CenterV2> oldCenters = getCenters();
        if (oldCenters.containsKey(center.getId())) {
            oldCenters.remove(center.getId());
        } else {
            oldCenters.put(center.getId(), center);
        }

        // Uses the same exclusion strategy as getCenters, so the fields skipped on write are also
        // skipped on read.
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new GsonDeserializeExclusion())
                .create();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("centers", gson.toJson(oldCenters));
        editor.apply();
    }

    public void saveCity(Candidate city) throws JSONException {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = preferences.edit();
        // A null city is stored as "null", so getCity returns null and getCityOrDefault falls
        // back; the event logger is updated only for a non-null city.
        editor.putString("city", gson.toJson(city));
        editor.apply();
        if (city != null) {
            this.eventLogger.setCity(city.getName());
        }
    }

    public void saveContainerId(Integer containerIdPosition) {
        SharedPreferences.Editor editor = preferences.edit();
        // The Integer is unboxed here, so a null argument throws NullPointerException.
        editor.putInt("containerId", containerIdPosition);
        editor.apply();
    }

    public void addBanner(String bannerId) {
        // Read-modify-write on a set, so adding an ID that is already present leaves the stored
        // banners unchanged.
        Set<String> banners = getBanners();
        banners.add(bannerId);
        saveBanners(banners);
    }

    public void saveBanners(Set<String> banners) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("banners", gson.toJson(banners));
        editor.apply();
    }


    public void updateFirebaseUser(FirebaseUser user, Context context) {
        this.firebaseUser = user;
        if (context != null) {
            // The broadcast goes out whenever a context is given, before the user is checked and
            // whether or not the new user is null.
            Intent intent = new Intent("addOrRemoveBadgeListener");
            intent.putExtra("add", true);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }


        if (this.firebaseUser != null) {
            this.eventLogger.identifyUser(this.firebaseUser);
            // Links OneSignal to the Firebase UID; email and phone are added only when Firebase
            // has them.
            OneSignal.login(this.firebaseUser.getUid());

            // Add email if necessary
            if (this.firebaseUser.getEmail() != null) {
                OneSignal.getUser().addEmail(this.firebaseUser.getEmail());
            }

            // Add phone number if necessary
            if (this.firebaseUser.getPhoneNumber() != null) {
                OneSignal.getUser().addSms(this.firebaseUser.getPhoneNumber());
            }

        }
    }

    /**
     * Returns an empty User when the given user already has both names or no Firebase user is set,
     * a User with names split from the Firebase display name, or null when names are missing and
     * the display name cannot supply both. The user argument must not be null.
     */
    public User deriveUserFromFirebase(User user) {
        User userFirebase = new User();
        String firstName = "";
        String lastName = "";

        if (user.getFirstName() == null || user.getFirstName().length() <= 0 || user.getLastName() == null ||
                user.getLastName().length() <= 0) {
            if (this.firebaseUser != null) {
                // Split the Firebase display name into first and last name
                if (this.firebaseUser.getDisplayName() != null && !this.firebaseUser.getDisplayName().isEmpty()) {
                    // Splits on single spaces: "First Middle Last" gives First and Middle and
                    // drops Last; a one-word name gives one part and so null; a double space gives
                    // an empty second part and also null.
                    String[] displayName = this.firebaseUser.getDisplayName().split(" ");
                    if (displayName.length > 1) {
                        firstName = displayName[0];
                        lastName = displayName[1];
                    }
                }

                if (!firstName.isEmpty() && !lastName.isEmpty()) {
                    userFirebase.setFirstName(firstName);
                    userFirebase.setLastName(lastName);
                } else {
                    userFirebase = null;
                }
            }
        }

        return userFirebase;
    }

    public void saveFromFragment(boolean isFromFragment) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFromFragment", isFromFragment);
        editor.apply();
    }

    public void saveMainActivity(Activity activity) throws JSONException {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mainActivity", gson.toJson(activity));
        editor.apply();
        if (activity != null) {
            this.eventLogger.setMainActivity(activity.getName());
        }
    }

    // Save user clubs to shared preferences
    public void saveClubMembers(List<Member> clubs, boolean clear) {
        HashMap<String, Member> clubsMap;
        // With clear false, new members merge into the stored map; with clear true, the stored
        // entries are dropped first.
        if (clear) {
            clubsMap = new HashMap<>();
        } else {
            clubsMap = getClubMembers();
        }

        for (Member club : clubs) {
            // Keyed by center ID, so a later member with the same center replaces an earlier one:
            // stored {A: m1} plus [m2 at A, m3 at B] gives {A: m2, B: m3}.
            clubsMap.put(club.getCenterId(), club);
        }

        Gson gson = new Gson();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("clubMember", gson.toJson(clubsMap));
        editor.apply();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void saveTutorialShown(boolean shown) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("tutorialViewShown", shown);
        editor.apply();
    }

    public void setUser(User user, boolean save) {
        this.user = user;
        if (save) {
            // Saving a null user writes "null" under "userData" and adds no OneSignal tags.
            saveUserData();
        }
    }

    public void saveSubscription(boolean isSubscribed, String playerId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isSubscribed", isSubscribed);
        editor.putString("playerId", playerId);
        editor.apply();
    }

    public void savePhoneNumber(String phoneNumber) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userPhoneNumber", phoneNumber);
        editor.apply();
    }

    public void saveVerificationId(String id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("verificationId", id);
        editor.apply();
    }

    public void setUserIfPresent(User user, boolean save) {
        // A null user keeps the current one, but save still rewrites whatever user is held.
        if (user != null) {
            this.user = user;
        }
        if (save) {
            saveUserData();
        }
    }

    public List<Activity> getActivities() {
        // The default is String.valueOf of an empty list, the text "[]", so a missing key parses
        // to an empty list rather than null.
        String content = preferences.getString("activities", String.valueOf(new ArrayList<Activity>()));
        return new Gson().fromJson(content, new TypeToken<List<Activity>>() {}.getType());
    }

    public Activity findActivityById(String activityId) {
        for (Activity item : getActivityTypes())  {
            // Matches IDs ignoring case; a null activityId never matches and so yields the tennis
            // fallback below.
            if (item.getId().equalsIgnoreCase(activityId)) {
                return item;
            }
        }

        return new Activity(
                "tennis",
                "tennis",
                "#FFC300",
                "https://images.example/assets/activities/tennis.png",
                null
        );
    }



    public List<Activity> getActivityTypes() {
        // Reads "activityTypes", a key separate from the "activities" list read by getActivities.
        String content = preferences.getString("activityTypes", String.valueOf(new ArrayList<Activity>()));
        return new Gson().fromJson(content, new TypeToken<List<Activity>>() {}.getType());
    }

    public String getAppCheckToken() {
        return appCheckToken;
    }

    public HashMap<String, CenterV2> getCenters() {
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new GsonDeserializeExclusion())
                .create();
        // The default text "{}" makes a missing key parse to an empty map, which toggleCenter
        // relies on.
        String json = preferences.getString("centers", String.valueOf(new HashMap<String, CenterV2>()));
        Type collectionType = new TypeToken<HashMap<String, CenterV2>>() {}.getType();
        return gson.fromJson(json, collectionType);
    }
    public Candidate getCity() {
        // Returns null when the key is absent, because Gson turns a null string into null.
        return new Gson().fromJson(preferences.getString("city", null), Candidate.class);
    }

    public Set<String> getBanners() {
        Set<String> result = new Gson().fromJson(preferences.getString("banners", null), new TypeToken<HashSet<String>>() {}.getType());
        // Never returns null, and the returned set is mutable, which addBanner relies on.
        return result == null ? new HashSet<>() : result;
    }

    public String getEmailLink() {
        return this.preferences.getString("EmailLink", "a");
    }

    public FirebaseUser getFirebaseUser() {
        return firebaseUser;
    }

    public Activity getMainActivity() {
        return new Gson().fromJson(preferences.getString("mainActivity", null), Activity.class);
    }

    public ReferralLink getReferralLink() {
        return new Gson().fromJson(preferences.getString("referralLink", null), ReferralLink.class);
    }

    /**
     * The null test can only pass if the stored text is "null", since a missing key yields an
     * empty list; this tennis fallback has no image URL, unlike the one in findActivityById.
     */
    public Activity getFirstActivity(Context context) {
        // Falls back to tennis when no activities are stored
        if (getActivities() == null || getActivities().isEmpty()) {
            return new Activity(
                    "tennis",
                    "tennis",
                    "#FFC300",
                    null,
                    null
            );
        } else {
            return getActivities().get(0);
        }
    }

    public Candidate getCityOrDefault(Context context) {
        if (getCity() != null) {
            return getCity();
        } else {
            // With no stored city, falls back to a near-me candidate at coordinates 0,0.
            return Candidate.nearMe(context, new GeoPoint(0.0f, 0.0f));
        }
    }

    public HashMap<String, Member> getClubMembers() {
        // A missing key parses to an empty map, so saveClubMembers can merge into it.
        String json = preferences.getString("clubMember", String.valueOf(new HashMap<String, Member>()));
        Type collectionType = new TypeToken<HashMap<String, Member>>() {}.getType();
        return new Gson().fromJson(json, collectionType);
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public boolean hasToken() {
        return token != null;
    }

    public boolean isProfileComplete() {
        // All four conditions must hold; the null checks come first, so isValidInfo and
        // isEmailVerified are never called on null.
        return firebaseUser != null && user != null && user.isValidInfo() && firebaseUser.isEmailVerified();
    }

    /**
     * Clears the in-memory session and persists the cleared state; the app check token, city,
     * centers, banners and other stored keys are left as they are.
     */
    public void logout(boolean signOutFirebase, Context context) {
        user = null;
        token = null;
        firebaseUser = null;
        if (context != null) {
            Intent intent = new Intent("addOrRemoveBadgeListener");
            intent.putExtra("add", false);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        // Runs after the fields are nulled, so "userData" becomes "null" and "userToken" is
        // removed.
        saveSession();
        if (signOutFirebase) {
            FirebaseAuth.getInstance().signOut();
        }

        this.eventLogger.resetTracking();
    }

    public void logoutToWelcome(Context context) {
        // Always signs out of Firebase; unlike logout, this method needs a non-null context
        // because startActivity is called on it.
        logout(true, context);

        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public String toString() {
        return "UserManager{" +
                "user=" + user +
                ", token='" + token + '\'' +
                ", mSharedPreferences=" + preferences +
                ", mUsersService=" + usersService +
                '}';
    }

    public void saveSession() {
        saveUserData();
        saveToken();
    }

    public void saveEmailLink(String emailLink) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("EmailLink", emailLink);
        editor.apply();
    }

    public void saveActivities(List<Activity> activities) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("activities", gson.toJson(activities));
        editor.apply();
    }

    public void saveActivityTypes(List<Activity> activities) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("activityTypes", gson.toJson(activities));
        editor.apply();
    }


}
