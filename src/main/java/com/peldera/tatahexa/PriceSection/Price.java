/*
 * Lets the user pick a state, a city and a model and shows that model's price. The three spinners
 * share one listener: choosing a state fills the city spinner from the local store, choosing a
 * city fills the model spinner and the parallel prices list, and choosing a model writes the
 * matching price. Until a download succeeds, each visit runs getPriceList, which fetches the
 * nested state, city and model JSON, wipes and refills DatabaseHelper, and sets the global flag so
 * later visits read straight from the store.
 */
package com.peldera.tatahexa.PriceSection;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Common.CommonMethods;
import com.peldera.tatahexa.Common.Constants;
import com.peldera.tatahexa.Common.DatabaseHelper;
import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.R;
import com.peldera.tatahexa.Utils.AsyncTaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Price lookup: state, then city, then model. The price list is fetched into DatabaseHelper once
 * per process (isPriceAddedToLocalDataBase); after that the screen reads the store only.
 */
public class Price extends Fragment implements AdapterView.OnItemSelectedListener {
    private View parentView;
    private Spinner stateSpinner, citySpinner, modelSpinner;
    private TextView priceText;
    private DatabaseHelper databaseHelper;
    /**
     * The lists mirror the spinner entries by position and prices runs parallel to models, so the
     * position from onItemSelected indexes straight into them; fill rebuilds each one on every
     * refill.
     */
    private ArrayList<String> states = new ArrayList<>(), cities = new ArrayList<>(),
            models = new ArrayList<>(), prices = new ArrayList<>();

    public static Price newInstance() {
        Price fragment = new Price();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityMain.mTracker.setScreenName("Price Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_price, container, false);
        stateSpinner = (Spinner) parentView.findViewById(R.id.spinner_state);
        citySpinner = (Spinner) parentView.findViewById(R.id.spinner_city_price);
        modelSpinner = (Spinner) parentView.findViewById(R.id.spinner_model);
        priceText = (TextView) parentView.findViewById(R.id.tv_price);
        stateSpinner.setOnItemSelectedListener(this);
        citySpinner.setOnItemSelectedListener(this);
        modelSpinner.setOnItemSelectedListener(this);
        databaseHelper = new DatabaseHelper(getActivity());

        // The flag is process-wide, so a reply that was not fully stored leaves it at 0 and the
        // next visit fetches again.
        if (GlobalVariables.isPriceAddedToLocalDataBase == 0) {
            getPriceList();
        } else {
            // Setting the state adapter selects its first entry, which fires onItemSelected and
            // cascades down to cities, models and the price.
            fill(stateSpinner, states, databaseHelper.getStateName(), "state");
        }
        return parentView;
    }

    private void getPriceList() {
        // Captured once so both callbacks use the same activity the request started from.
        final Context context = getActivity();
        AsyncTaskExecutor priceTask = new AsyncTaskExecutor() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                CommonMethods.showDialog(context, context.getString(R.string.plz_wait), "Loading..", true);
            }

            @Override
            protected void onTaskComplete(JSONObject result) {
                CommonMethods.dismissDialog();
                // A reply without a states array counts as an error: its message field is shown,
                // and the store and the flag are left untouched.
                JSONArray stateList = result.optJSONArray("states");
                if (stateList == null) {
                    CommonMethods.DisplayToastLengthLong(context, result.optString("message"));
                    return;
                }
                try {
                    // Old rows are removed first so the store holds only this reply's rows.
                    databaseHelper.removeAllData();
                    // Example: {states:[{state:S, cities:[{city:C, models:[{model:M,
                    // price:P}]}]}]} adds state S, city C under S, and model M priced P under S
                    // and C.
                    for (int i = 0; i < stateList.length(); i++) {
                        JSONObject state = stateList.getJSONObject(i);
                        databaseHelper.addStates(state.getString("state"));
                        JSONArray cityList = state.getJSONArray("cities");
                        for (int j = 0; j < cityList.length(); j++) {
                            JSONObject city = cityList.getJSONObject(j);
                            databaseHelper.addCitiesData(state.getString("state"), city.getString("city"));
                            JSONArray modelList = city.getJSONArray("models");
                            for (int k = 0; k < modelList.length(); k++) {
                                JSONObject model = modelList.getJSONObject(k);
                                databaseHelper.addModelData(state.getString("state"), city.getString("city"),
                                        model.getString("model"), model.getString("price"));
                            }
                        }
                    }
                    // Set only after every entry was stored; a JSONException midway keeps the rows
                    // added so far and leaves the flag at 0.
                    GlobalVariables.isPriceAddedToLocalDataBase = 1;
                } catch (JSONException e) {
                    CommonMethods.DisplayToastLengthLong(context, "We are unable to process your request. Please try again.");
                }
                // Runs after both success and a JSONException, so the state spinner lists whatever
                // rows were stored.
                fill(stateSpinner, states, databaseHelper.getStateName(), "state");
            }
        };
        // A GET to the price endpoint with no request parameters.
        priceTask.execute(Constants.API_GET_PRICE, Constants.GET, new HashMap<String, String>());
    }

    /** Lists the cursor's column in the spinner; a null cursor (no rows) empties it. */
    private void fill(Spinner spinner, ArrayList<String> values, Cursor cursor, String column) {
        values.clear();
        // prices is rebuilt only together with the model spinner, which keeps its positions
        // aligned with models.
        if (spinner == modelSpinner) {
            prices.clear();
        }
        if (cursor != null) {
            // The do-while reads the current row before moving, so a non-null cursor must already
            // sit on its first row.
            do {
                values.add(cursor.getString(cursor.getColumnIndex(column)));
                if (spinner == modelSpinner) {
                    prices.add(cursor.getString(cursor.getColumnIndex("price")));
                }
            } while (cursor.moveToNext());
            // The cursor is closed here; callers must not use it afterwards.
            cursor.close();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), R.layout.spinner_background, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (parent == stateSpinner) {
            // Example: picking position 2 looks up the cities of states.get(2); that refill in
            // turn selects the first city and lists its models.
            fill(citySpinner, cities, databaseHelper.getCityName(states.get(pos)), "city");
        } else if (parent == citySpinner) {
            fill(modelSpinner, models, databaseHelper.getModelName(cities.get(pos)), "model");
        } else if (parent == modelSpinner) {
            // The same position indexes prices, giving the chosen model's price.
            priceText.setText(prices.get(pos));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
