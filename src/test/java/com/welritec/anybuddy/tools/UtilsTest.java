/*
 * Checks Utils' price and email helpers and its lookups over search results. centers() parses
 * CENTERS into CenterV2 objects with Gson and the app's GsonDeserializeExclusion strategy,
 * building a fresh list on each call. The lookups then find a service, its address, a slot's
 * centre and the slot's label across both centres.
 */
package com.welritec.anybuddy.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.network.models.booking.ServicesAvailabilities;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AndroidJUnit4.class)
public class UtilsTest {

    // Two centres as the search answers them: the second one holds a court on a site of its own.
    private static final String CENTERS = "["
            + "{\"id\":\"c1\",\"name\":\"Club A\",\"services\":[{\"id\":\"s1\",\"resourceId\":\"r1\",\"name\":\"Court 1\"}],"
            + " \"resources\":[{\"id\":\"r1\"}],\"timeSlots\":[]},"
            + "{\"id\":\"c2\",\"name\":\"Club B\",\"services\":[{\"id\":\"s1\",\"resourceId\":\"r2\",\"name\":\"Court 2\"}],"
            + " \"resources\":[{\"id\":\"r2\",\"siteId\":\"site2\"}],"
            + " \"sites\":[{\"id\":\"site2\",\"address\":{\"street\":\"1 rue du Stade\",\"zipCode\":\"75015\",\"city\":\"Paris\"}}],"
            + " \"timeSlots\":[{\"startDateTime\":\"2026-12-16T10h30\",\"services\":[{\"id\":\"s1\",\"duration\":90,\"price\":2400}]}]}"
            + "]";

    private List<CenterV2> centers() {
        return new GsonBuilder().setExclusionStrategies(new GsonDeserializeExclusion()).create()
                .fromJson(CENTERS, new TypeToken<List<CenterV2>>() {}.getType());
    }

    @Test
    public void pricesAreHundredthsAndNegativeOnesShowAsZero() {
        // Prices are in hundredths: 1250 gives €12.5 with its trailing zero dropped, and 1200
        // gives €12 with no decimals. A null currency is expected to format in euros, as EUR does.
        assertEquals("€12.5", Utils.formatPrice(1250, null));
        assertEquals("€12", Utils.formatPrice(1200, "EUR"));
        // A negative price, here -300, is expected to show as zero, not as a negative amount.
        assertEquals("€0", Utils.formatPrice(-300, "EUR"));
    }

    @Test
    public void emailsAreCheckedAgainstThePattern() {
        assertTrue(Utils.isValidEmail("lea@club.fr"));
        assertFalse(Utils.isValidEmail(""));
        assertFalse(Utils.isValidEmail("lea.club.fr"));
    }

    @Test
    public void aServiceIsFoundAcrossCentresAndTheLastMatchWins() throws Exception {
        List<CenterV2> centers = centers();
        // Both centres hold a service with id s1. The expected Court 2 belongs to the second
        // centre, so the later match across the list is the one returned.
        assertEquals("Court 2", Utils.findServiceById("s1", centers).getName());
        // The address comes from the site named by the service's resource r2, joined as street,
        // then zip code and city.
        assertEquals("1 rue du Stade, 75015 Paris", Utils.getServiceAddress("s1", centers).fullAddress());
        assertNull(Utils.findServiceById("unknown", centers));

        ServicesAvailabilities slot = centers.get(1).getTimeSlots().get(0).services.get(0);
        assertEquals("c2", Utils.findCenterForSlot(slot, centers).getId());
        Context context = ApplicationProvider.getApplicationContext();
        // The slot starts at 10h30 and lasts 90 minutes, so its end reads 12h00. With the first
        // flag false the label shows start and end; with it true it shows only the start.
        assertEquals("Créneau 10h30 - 12h00", Utils.formatTimeSlot(slot, centers, false, true, context));
        assertEquals("Début : 10h30", Utils.formatTimeSlot(slot, centers, true, true, context));
    }
}
