/*
 * Checks the Price screen against the local BackendServer. The first open fetches /api/price once
 * and fills the local store, after which the state, city and model spinners show a price. A later
 * open reads the store without sending a second request. It also checks that a failed fetch leaves
 * earlier store rows alone, and how DatabaseHelper answers city and model queries.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.peldera.tatahexa.Common.DatabaseHelper;
import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.Fragment.ActivityMain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PriceTest {

    private ActivityMain activity;

    /**
     * Each test starts with the backend running and its recorded requests cleared, then a fresh
     * activity with GlobalVariables reset to 0.
     */
    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
        BackendServer.clear();
        activity = Screens.start();
    }

    private View openPrice() {
        Screens.tap(activity, "Price");
        return Screens.shown(activity).getView();
    }

    /**
     * The do-while reads the current row before moving, so the cursor must already sit on its
     * first row when it is passed in.
     */
    private static List<String> column(Cursor cursor) {
        List<String> values = new ArrayList<>();
        do {
            values.add(cursor.getString(0));
        } while (cursor.moveToNext());
        return values;
    }

    @Test
    public void firstOpenFetchesThePricesAndShowsTheCitysPrice() {
        View screen = openPrice();
        // Both conditions are needed: the flag says the store was filled, and a spinner count of 3
        // says the state spinner was rebuilt from it.
        Screens.waitFor(() -> GlobalVariables.isPriceAddedToLocalDataBase == 1
                && ((Spinner) screen.findViewById(R.id.spinner_state)).getCount() == 3);
        assertEquals(1, Collections.frequency(BackendServer.requests, "/api/price"));

        Screens.choose(screen, R.id.spinner_state, "Karnataka");
        Screens.choose(screen, R.id.spinner_city_price, "Bengaluru");
        // Selections go state, then city, then model; each choose idles the looper before the next
        // lookup.
        Screens.choose(screen, R.id.spinner_model, "Variant 1");
        assertEquals("1580000", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());

        Screens.tap(activity, "Home");
        View again = openPrice();
        Screens.choose(again, R.id.spinner_state, "Maharashtra");
        Screens.choose(again, R.id.spinner_city_price, "Pune");
        Screens.choose(again, R.id.spinner_model, "Variant 2");
        assertEquals("1690000", ((TextView) again.findViewById(R.id.tv_price)).getText().toString());
        // The count is still one request, because the second open took its data from the store.
        assertEquals(1, Collections.frequency(BackendServer.requests, "/api/price"));
    }

    @Test
    public void failedFetchShowsTheMessageAndKeepsTheStore() throws Exception {
        DatabaseHelper store = new DatabaseHelper(RuntimeEnvironment.getApplication());
        store.addStates("Goa");
        String proxyPort = System.getProperty("http.proxyPort");
        // Nothing listens on port 9, so a request sent through that proxy fails. The finally block
        // puts the previous value back for later tests.
        System.setProperty("http.proxyPort", "9");
        try {
            openPrice();
            Screens.waitFor(() -> Screens.toastText() != null);
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
        assertEquals("It seems you are not connected to the internet. Please try again when you have a working internet connection.",
                Screens.toastText());
        Cursor states = store.getStateName();
        assertEquals(1, states.getCount());
        assertEquals("Goa", states.getString(states.getColumnIndex("state")));
        // After the failed fetch, the Goa row is still in place and the added flag is still 0.
        assertEquals(0, GlobalVariables.isPriceAddedToLocalDataBase);
    }

    @Test
    public void storeListsCitiesByStateAndModelsByCity() {
        DatabaseHelper store = new DatabaseHelper(RuntimeEnvironment.getApplication());
        store.addStates("Goa");
        store.addCitiesData("Goa", "Panaji");
        store.addCitiesData("Goa", "Margao");
        store.addCitiesData("Kerala", "Kochi");
        store.addModelData("Goa", "Panaji", "Variant 1", "1500000");
        store.addModelData("Kerala", "Kochi", "Variant 1", "1550000");

        assertEquals(List.of("Panaji", "Margao"), column(store.getCityName("Goa")));
        Cursor panaji = store.getModelName("Panaji");
        assertEquals("Variant 1", panaji.getString(0));
        assertEquals("1500000", panaji.getString(1));
        assertEquals(1, panaji.getCount());
        // A state with no cities gives null, not an empty cursor.
        assertNull(store.getCityName("Punjab"));
    }
}
