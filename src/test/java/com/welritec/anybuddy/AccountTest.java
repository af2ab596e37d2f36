package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.ui.activity.CEActivity;
import com.welritec.anybuddy.ui.activity.FavoriteActivity;
import com.welritec.anybuddy.ui.activity.Main2Activity;
import com.welritec.anybuddy.ui.activity.WelcomeActivity;
import com.welritec.anybuddy.ui.activity.booking.GuestOptionActivity;
import com.welritec.anybuddy.ui.activity.booking.PaymentMethodSheetActivity;
import com.welritec.anybuddy.ui.activity.booking.WalletActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.MenuActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.ModifyProfileActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.MyPreferencesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;


public class AccountTest extends AppTest {

    private String uid;

    /** Léa, signed in and known to the backend, on the main screen's Profile tab. */
    private Main2Activity profileTab() throws Exception {
        uid = leaInParis();

        Main2Activity main = (Main2Activity) StartApp.launch();
        // the main screen has loaded her from the backend
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(main).getString("userData", "").contains("Léa"));
        tap(main.findViewById(R.id.navigation_profile));
        waitFor(() -> "Léa Martin".equals(text(main, R.id.username_tv)));
        return main;
    }

    /** The screen that the last tap started, started as Android does. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent nextStarted() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private MenuActivity menu() throws Exception {
        Main2Activity main = profileTab();
        tap(main.findViewById(R.id.my_profile_menu_iv));
        MenuActivity menu = started(MenuActivity.class);
        waitFor(() -> menu.findViewById(R.id.menu_rv).getVisibility() == View.VISIBLE);
        return menu;
    }

    /** Taps the menu entry with this title. */
    private static void tapEntry(MenuActivity menu, int title) {
        RecyclerView list = menu.findViewById(R.id.menu_rv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.titleTextView)).getText().toString().equals(menu.getString(title))) {
                tap(row);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + menu.getString(title));
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void editTheProfileAndReadItBackFromTheBackend() throws Exception {
        // the activities whose level the profile asks, as onboarding leaves them
        new UserManager().saveActivityTypes(List.of(
                new com.welritec.anybuddy.network.models.Activity("padel", "Padel", "#1E88E5", null, null),
                new com.welritec.anybuddy.network.models.Activity("tennis", "Tennis", "#FFC300", null, null)));
        Main2Activity main = profileTab();
        tap(main.findViewById(R.id.modify_profile_tv));
        ModifyProfileActivity modify = started(ModifyProfileActivity.class);
        assertEquals("Léa", text(modify, R.id.given_name_et));

        ((EditText) modify.findViewById(R.id.given_name_et)).setText("Chloé");
        ((EditText) modify.findViewById(R.id.description_et)).setText("Padel le soir");
        tap(modify.findViewById(R.id.gender_ll));
        shadowOf(Looper.getMainLooper()).idle();
        ListView genders = findGenderList(modify.getWindow().getDecorView());
        genders.performItemClick(genders.getChildAt(1), 1, 1);
        assertEquals(modify.getString(R.string.Woman), text(modify, R.id.gender_type_tv));
        tap(modify.findViewById(R.id.lvl_ll_2));
        tap(modify.findViewById(R.id.validate_user_info_tv));

        assertTrue(modify.isFinishing());
        waitFor(() -> "Chloé Martin".equals(text(main, R.id.username_tv)));
        JsonObject saved = JsonParser.parseString(backendGet("v1/users/me")).getAsJsonObject();
        assertEquals("Chloé", saved.get("firstName").getAsString());
        assertEquals("Padel le soir", saved.get("description").getAsString());
        assertEquals("female", saved.get("gender").getAsString());
        assertEquals("padel", saved.getAsJsonArray("levels").get(0).getAsJsonObject().get("activityId").getAsString());
        assertEquals("intermediate", saved.getAsJsonArray("levels").get(0).getAsJsonObject().get("level").getAsString());
    }

    /** The gender picker's list, which the dialog adds to the screen. */
    private static ListView findGenderList(View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findGenderList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aNewPhotoIsUploaded() throws Exception {
        Main2Activity main = profileTab();
        tap(main.findViewById(R.id.modify_profile_tv));
        ModifyProfileActivity modify = started(ModifyProfileActivity.class);
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        tap(modify.findViewById(R.id.modify_profile_user_iv));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        shadowOf(modify).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        waitFor(() -> backend.user(uid).has("pictureUrl"));
        assertTrue(backend.user(uid).get("pictureUrl").getAsString().startsWith("data:image/jpeg;base64,"));
        waitFor(() -> modify.findViewById(R.id.modify_profile_main_sv).isShown());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Main2Activity main = profileTab();
        tap(main.findViewById(R.id.modify_profile_tv));
        ModifyProfileActivity modify = started(ModifyProfileActivity.class);

        ((EditText) modify.findViewById(R.id.family_name_et)).setText("");
        tap(modify.findViewById(R.id.validate_user_info_tv));

        assertFalse(modify.isFinishing());
        assertTrue(modify.findViewById(R.id.family_name_required_filed_error_tv).isShown());
        assertFalse(modify.findViewById(R.id.given_name_required_filed_error_tv).isShown());
        assertEquals("Error: " + modify.getString(R.string.FillAllFields), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Martin", JsonParser.parseString(backendGet("v1/users/me")).getAsJsonObject().get("lastName").getAsString());
    }

    @Test
    public void changedPreferencesAreSavedOnTheBackend() throws Exception {
        MenuActivity menu = menu();
        tapEntry(menu, R.string.my_account);
        MyPreferencesActivity preferences = started(MyPreferencesActivity.class);
        waitFor(() -> !preferences.findViewById(R.id.my_preferences_loading_indicator_rl).isShown());

        tap(preferences.findViewById(R.id.by_sms_ll));
        tap(preferences.findViewById(R.id.by_email_ll));
        tap(preferences.findViewById(R.id.save_my_preferences_btn));

        waitFor(preferences::isFinishing);
        JsonObject saved = JsonParser.parseString(backendGet("v1/users/me/preferences")).getAsJsonObject();
        assertTrue(saved.get("smsEnabled").getAsBoolean());
        assertTrue(saved.get("mailEnabled").getAsBoolean());
        assertFalse(saved.get("pushEnabled").getAsBoolean());
    }

    @Test
    public void notificationsAllowedTurnPushOnEvenWhenItWasAlreadyOn() throws Exception {
        MenuActivity menu = menu();
        // the second time, push is on but the system's notifications were turned off since
        for (int time = 0; time < 2; time++) {
            tapEntry(menu, R.string.my_account);
            MyPreferencesActivity preferences = started(MyPreferencesActivity.class);
            waitFor(() -> !preferences.findViewById(R.id.my_preferences_loading_indicator_rl).isShown());
            // OneSignal's answer once the user, asked by the push toggle, allows notifications
            preferences.onNotificationPermissionChange(true);
            tap(preferences.findViewById(R.id.save_my_preferences_btn));

            waitFor(preferences::isFinishing);
            assertTrue(JsonParser.parseString(backendGet("v1/users/me/preferences")).getAsJsonObject().get("pushEnabled").getAsBoolean());
        }
    }

    @Test
    public void logOutReturnsToTheLogin() throws Exception {
        Main2Activity main = profileTab();
        tap(main.findViewById(R.id.my_profile_menu_iv));
        ActivityController<?> mainScreen = ReflectionHelpers.getField(shadowOf(main), "controller");
        mainScreen.pause().stop();
        MenuActivity menu = started(MenuActivity.class);
        waitFor(() -> menu.findViewById(R.id.menu_rv).isShown());

        tapEntry(menu, R.string.log_out);
        assertTrue(menu.isFinishing());
        mainScreen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.findViewById(R.id.login_fl).isShown());
        assertTrue(main.findViewById(R.id.phone_signin_ll).isShown());
    }

    @Test
    public void deleteTheAccount() throws Exception {
        MenuActivity menu = menu();
        tapEntry(menu, R.string.my_account);
        MyPreferencesActivity preferences = started(MyPreferencesActivity.class);
        waitFor(() -> !preferences.findViewById(R.id.my_preferences_loading_indicator_rl).isShown());

        tap(preferences.findViewById(R.id.remove_account_tv));
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_btn));

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        started(WelcomeActivity.class);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(backend.user(uid));
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        MenuActivity menu = menu();

        tapEntry(menu, R.string.invite);
        waitFor(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity() != null);
        Intent invite = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        Intent share = invite.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Rejoins-moi pour jouer ! https://anybuddy.local/invite/" + uid, share.getStringExtra(Intent.EXTRA_TEXT));

        tapEntry(menu, R.string.assistance);
        Intent assistance = nextStarted();
        assertEquals(Intent.ACTION_VIEW, assistance.getAction());
        assertEquals("https://support.app.example/", assistance.getDataString());
        tapEntry(menu, R.string.clubMember);
        started(GuestOptionActivity.class);
        tapEntry(menu, R.string.wallet);
        started(WalletActivity.class);
        tapEntry(menu, R.string.ce);
        started(CEActivity.class);
        tapEntry(menu, R.string.nav_card);
        assertTrue(menu.getSupportFragmentManager()
                .findFragmentByTag(PaymentMethodSheetActivity.class.getCanonicalName()).isAdded());
        tapEntry(menu, R.string.favorite);
        started(FavoriteActivity.class);
        tapEntry(menu, R.string.my_account);
        started(MyPreferencesActivity.class);
        tapEntry(menu, R.string.terms_and_conditions);
        Intent terms = nextStarted();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.app.example/cgu", terms.getDataString());
    }
}
