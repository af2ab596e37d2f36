package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsTestHooks;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.ui.activity.MapActivity;
import com.welritec.anybuddy.ui.activity.SplashScreenActivity;
import com.welritec.anybuddy.ui.activity.WebViewActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** The centres on the home's map, a centre's maps, and the home's banners and sessions lists. */
public class MapTest extends AppTest {

    @Test
    public void homesMapShowsTheCentresAroundAndTappingOneOpensIt() throws Exception {
        Activity main = mainScreenInParis("padel");
        // tomorrow, as today's slots may be past
        MainScreenTest.chooseDate(main, 1);
        Fragment home = home(main);
        tap(home.requireView().findViewById(R.id.switchModeButton));
        // the content shows once the centres are loaded
        waitFor(() -> home.requireView().findViewById(R.id.mapViewContainer).isShown());

        GoogleMap map = map(home.getChildFragmentManager().findFragmentById(R.id.mapView));
        waitFor(() -> !MapsTestHooks.markers(map).isEmpty());
        List<Marker> markers = MapsTestHooks.markers(map);
        assertEquals(1, markers.size());
        assertEquals(48.8412, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(2.2936, markers.get(0).getPosition().longitude, 1e-6);
        CameraPosition camera = map.getCameraPosition();
        assertEquals(48.8566, camera.target.latitude, 1e-4);
        assertEquals(11f, camera.zoom, 0);

        MapsTestHooks.clickMarker(map, markers.get(0));
        View window = MapsTestHooks.infoWindow(map);
        assertEquals("Padel Club Paris 15", ((TextView) window.findViewById(R.id.title)).getText().toString());
        MapsTestHooks.clickInfoWindow(map);
        Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(CenterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("center-1", ((CenterV2) opened.getParcelableExtra("center")).getId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCentresInformationMapShowsItAndItsInfoWindowOpensTheMap() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://anybuddy.local/fr/club-center-1?date=2026-12-20&time=18h30"));
        link.setClassName(ApplicationProvider.getApplicationContext(), SplashScreenActivity.class.getName());
        Activity centre = StartApp.follow(link);
        waitFor(() -> "Padel Club Paris 15".equals(((TextView) centre.findViewById(R.id.center_name_tv)).getText().toString()));
        tap(centre.findViewById(R.id.center_info_ll));
        Activity info = startNext(centre, CenterInfoActivity.class);

        GoogleMap infoMap = map(((FragmentActivity) info).getSupportFragmentManager().findFragmentById(R.id.center_info_map));
        waitFor(() -> !MapsTestHooks.markers(infoMap).isEmpty());
        Marker marker = MapsTestHooks.markers(infoMap).get(0);
        assertEquals("Padel Club Paris 15", marker.getTitle());
        assertEquals(48.8412, marker.getPosition().latitude, 1e-6);
        MapsTestHooks.clickMarker(infoMap, marker);
        MapsTestHooks.clickInfoWindow(infoMap);
        Activity mapScreen = startNext(info, MapActivity.class);

        GoogleMap map = map(((FragmentActivity) mapScreen).getSupportFragmentManager().findFragmentById(R.id.mapView));
        waitFor(() -> !MapsTestHooks.markers(map).isEmpty());
        assertEquals(1, MapsTestHooks.markers(map).size());
        assertEquals(2.2936, MapsTestHooks.markers(map).get(0).getPosition().longitude, 1e-6);
        assertEquals(MapsTestHooks.markers(map).get(0).getPosition(), map.getCameraPosition().target);
        assertFalse(map.getUiSettings().isMapToolbarEnabled());
    }

    @Test
    public void aBannerShowsOnHomeAndOpensItsPageThenGoes() throws Exception {
        // the app's defaults have none
        Task<Void> config = FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("app_banner",
                "[{'id':'b1','type':'promo','title':'Tournoi de Noël','message':'Inscriptions <b>ouvertes</b>',"
                        + "'action':'Voir','url':'https://anybuddy.local/noel'}]"));
        waitFor(config::isComplete);
        Activity main = mainScreenInParis("padel");
        RecyclerView banners = home(main).requireView().findViewById(R.id.bannerRecyclerView);
        waitFor(() -> banners.isShown() && rowTexts(banners).contains("Tournoi de Noël"));
        assertTrue(rowTexts(banners).containsAll(List.of("Inscriptions ouvertes", "Voir")));

        tap(banners.getChildAt(0).findViewById(R.id.viewButton));
        Intent page = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://anybuddy.local/noel", page.getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(banners.isShown());
    }

    @Test
    public void withTennisLessonsHomeListsTheSessionsOfTheCentresAround() throws Exception {
        Activity main = mainScreenInParis("tennis");
        View home = home(main).requireView();
        RecyclerView list = home.findViewById(R.id.contentLayout).findViewById(R.id.recyclerView);
        waitFor(() -> rowTexts(list).contains("Tennis Club Vincennes"));
        assertTrue(home.findViewById(R.id.tab_bar_ll).isShown());
        assertEquals(main.getString(R.string.lessons), ((TextView) home.findViewById(R.id.session_tv)).getText().toString());
        assertTrue(rowTexts(list).containsAll(List.of("Cours collectif", "Terre battue", "€30")));
        // the courts to rent are another service type
        assertFalse(rowTexts(list).contains("Court 1"));
    }

    // --- helpers

    /** Léa in Paris with this activity as her main one, on the main screen. */
    private Activity mainScreenInParis(String activityId) throws Exception {
        leaInParis();
        com.welritec.anybuddy.network.models.Activity activity =
                new com.welritec.anybuddy.network.models.Activity(activityId, activityId, "#1E88E5", null, null);
        UserManager userManager = new UserManager();
        userManager.saveMainActivity(activity);
        userManager.saveActivities(List.of(activity));
        userManager.saveTutorialShown(true);
        return StartApp.launch();
    }

    private static Fragment home(Activity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static GoogleMap map(Fragment mapFragment) {
        return MapsTestHooks.map((SupportMapFragment) mapFragment);
    }

    /** Starts the screen that the activity has just started. */
    private static Activity startNext(Activity from, Class<? extends Activity> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }
}
