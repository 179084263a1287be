/*
 * Shows a scrollable accessories page in three sections, with three icons acting as a section
 * index. Clicking an icon scrolls its section's anchor view into view and marks that icon
 * selected. Scrolling marks the icon whose section title is visible. On early visits a hint image
 * shows for six seconds, after which a "visited" value in the "user" shared preferences hides it
 * on later visits. The lifecycle methods hide logos and set the menu background through static
 * fields of ActivityMain, so that activity must have set them before this fragment is created.
 */
package com.peldera.tatahexa.SpecificationSection;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Common.CommonMethods;
import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.R;

public class Accessories extends Fragment {

    private View parentView;
    private ScrollView comfort_Scrollview;
    /**
     * Held in a field so onDestroyView can unregister the same instance that onCreateView added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private LinearLayout AdventureDummy;
    private ImageView firstIcon, secondIcon, thirdIcon, secondIconTxt;
    private TextView EightTV, sixTV1, sixTV, title_luxepac, fifthTV;
    private TextView secondTv1, SeventhTV1, firstTV;
    private TextView fifthTV1, EightTV1, fifthTV11;
    private TextView SeventhTV;
    private TextView title_confort, firstTV1, sixthTV11;
    private TextView title_adventure, secondTv, firstTV11, secondTv11;
    private TextView fourthTv11, thirdTv, thirdTv1, thirdTv11, fourthTv, fourthTv1, ninthTV;
    private SharedPreferences lsharedpref;
    /**
     * Loaded from the "accessoryStatus" preference; the value "visited" means the hint has already
     * been shown once.
     */
    private String acesoryUserStatus = "";
    private ActivityMain parentActivity;

    /**
     * Passes no arguments, so the result is the same as using the public constructor.
     */
    public static Accessories newInstance() {
        Accessories fragment = new Accessories();
        return fragment;
    }

    public Accessories() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These logos are static views on the host activity; they stay hidden while this page is
        // shown and are not restored by this class.
        ActivityMain.tatahexa_logo.setVisibility(View.GONE);
        ActivityMain.tata_logo.setVisibility(View.GONE);
        ActivityMain.knowmore_logo.setVisibility(View.GONE);
        // Resets a shared flag in GlobalVariables each time this fragment is created.
        GlobalVariables.DiscoverDunmmyTVopen = 0;

        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this page from another screen is sent as a new
        // screen view.
        ActivityMain.mTracker.setScreenName("Absolute Comfort Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_accessaries, container, false);
        parentActivity = (ActivityMain) getActivity();
        comfort_Scrollview = (ScrollView) parentView.findViewById(R.id.comfort_scrollview);

        // Any touch hides the hint at once; returning false leaves the event unconsumed, so the
        // scroll view still scrolls. secondIconTxt is assigned further down, but touches can only
        // arrive after this method returns.
        comfort_Scrollview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        secondIconTxt.setVisibility(View.INVISIBLE);
                        break;

                    case MotionEvent.ACTION_UP:
                        secondIconTxt.setVisibility(View.INVISIBLE);
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
        title_luxepac = (TextView) parentView.findViewById(R.id.title_luxepac);
        title_adventure = (TextView) parentView.findViewById(R.id.title_adventure_pack);
        title_confort = (TextView) parentView.findViewById(R.id.title_comfort);

        firstTV = (TextView) parentView.findViewById(R.id.firstTV);
        secondTv = (TextView) parentView.findViewById(R.id.secondTV);
        thirdTv = (TextView) parentView.findViewById(R.id.thirdTV);
        fourthTv = (TextView) parentView.findViewById(R.id.fourthTV);
        fifthTV = (TextView) parentView.findViewById(R.id.fifthTV);
        sixTV = (TextView) parentView.findViewById(R.id.sixthTV);
        SeventhTV = (TextView) parentView.findViewById(R.id.seventhTV);
        EightTV = (TextView) parentView.findViewById(R.id.eightTV);
        ninthTV = (TextView) parentView.findViewById(R.id.ninthTV);

        // Used as the scroll target for the second icon instead of the adventure title.
        AdventureDummy = (LinearLayout) parentView.findViewById(R.id.id_acc_adventure);

        firstTV1 = (TextView) parentView.findViewById(R.id.firstTV1);
        secondTv1 = (TextView) parentView.findViewById(R.id.secondTV1);
        thirdTv1 = (TextView) parentView.findViewById(R.id.thirdTV1);
        fourthTv1 = (TextView) parentView.findViewById(R.id.fourthTV1);
        fifthTV1 = (TextView) parentView.findViewById(R.id.fifthTV1);
        sixTV1 = (TextView) parentView.findViewById(R.id.sixthTV1);
        SeventhTV1 = (TextView) parentView.findViewById(R.id.seventhTV1);
        EightTV1 = (TextView) parentView.findViewById(R.id.eightTV1);

        firstTV11 = (TextView) parentView.findViewById(R.id.firstTV11);
        secondTv11 = (TextView) parentView.findViewById(R.id.secondTV11);
        thirdTv11 = (TextView) parentView.findViewById(R.id.thirdTV11);
        fourthTv11 = (TextView) parentView.findViewById(R.id.fourthTV11);
        fifthTV11 = (TextView) parentView.findViewById(R.id.fifthTV11);
        sixthTV11 = (TextView) parentView.findViewById(R.id.sixthTV11);

        firstIcon = (ImageView) parentView.findViewById(R.id.ic_accesory_first);
        secondIcon = (ImageView) parentView.findViewById(R.id.ic_accesory_second);
        thirdIcon = (ImageView) parentView.findViewById(R.id.ic_accesory_third);
        secondIconTxt = (ImageView) parentView.findViewById(R.id.ic_accesory_second_Txt);

        // Titles and every row of the three sections get the same bold font through the shared
        // helper.
        CommonMethods.setTextViewFontBold(getActivity(), title_adventure);
        CommonMethods.setTextViewFontBold(getActivity(), title_luxepac);
        CommonMethods.setTextViewFontBold(getActivity(), title_confort);

        CommonMethods.setTextViewFontBold(getActivity(), firstTV);
        CommonMethods.setTextViewFontBold(getActivity(), secondTv);
        CommonMethods.setTextViewFontBold(getActivity(), thirdTv);
        CommonMethods.setTextViewFontBold(getActivity(), fourthTv);
        CommonMethods.setTextViewFontBold(getActivity(), fifthTV);
        CommonMethods.setTextViewFontBold(getActivity(), sixTV);
        CommonMethods.setTextViewFontBold(getActivity(), SeventhTV);
        CommonMethods.setTextViewFontBold(getActivity(), EightTV);
        CommonMethods.setTextViewFontBold(getActivity(), ninthTV);

        CommonMethods.setTextViewFontBold(getActivity(), firstTV1);
        CommonMethods.setTextViewFontBold(getActivity(), secondTv1);
        CommonMethods.setTextViewFontBold(getActivity(), thirdTv1);
        CommonMethods.setTextViewFontBold(getActivity(), fourthTv1);
        CommonMethods.setTextViewFontBold(getActivity(), fifthTV1);
        CommonMethods.setTextViewFontBold(getActivity(), sixTV1);
        CommonMethods.setTextViewFontBold(getActivity(), SeventhTV1);
        CommonMethods.setTextViewFontBold(getActivity(), EightTV1);

        CommonMethods.setTextViewFontBold(getActivity(), firstTV11);
        CommonMethods.setTextViewFontBold(getActivity(), secondTv11);
        CommonMethods.setTextViewFontBold(getActivity(), thirdTv11);
        CommonMethods.setTextViewFontBold(getActivity(), fourthTv11);
        CommonMethods.setTextViewFontBold(getActivity(), fifthTV11);
        CommonMethods.setTextViewFontBold(getActivity(), sixthTV11);

        lsharedpref = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        acesoryUserStatus = lsharedpref.getString("accessoryStatus", "");

        // Stores "accessory_open" under the separate key "accesory_status"; this class never reads
        // that key. commit writes synchronously before continuing.
        SharedPreferences.Editor ed1 = lsharedpref.edit();
        ed1.putString("accesory_status", "accessory_open");
        ed1.commit();

        // Show the hint icon until the user has seen it once
        if (!(acesoryUserStatus.equalsIgnoreCase("")) && "visited".equalsIgnoreCase(acesoryUserStatus)) {
            // Stored status is "visited" in any letter case, so the hint stays hidden from the
            // start.
            secondIconTxt.setVisibility(View.INVISIBLE);
        } else {
            // Covers a missing key (read as "") and any value other than "visited".
            secondIconTxt.setVisibility(View.VISIBLE);
            // The Handler posts to the main thread's looper. "visited" is saved only when this
            // task runs after 6000 ms, so if it never runs the hint shows again on the next visit.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    secondIconTxt.setVisibility(View.INVISIBLE);
                    SharedPreferences.Editor ed = lsharedpref.edit();
                    ed.putString("accessoryStatus", "visited");
                    ed.commit();
                }
            }, 6000L);
        }

        // requestRectangleOnScreen takes a rect in the view's own coordinates (here its full size)
        // and asks ancestors such as the ScrollView to scroll it into view; false allows a smooth
        // rather than immediate scroll. The resulting scroll also fires onScrollChanged, which may
        // then re-mark the icons by visibility.
        firstIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Rect r = new Rect(0, 0, title_luxepac.getWidth(), title_luxepac.getHeight());
                title_luxepac.requestRectangleOnScreen(r, false);
                firstIcon.setImageResource(R.drawable.ic_accessory_first_selected);
                secondIcon.setImageResource(R.drawable.ic_accessory_second);
                thirdIcon.setImageResource(R.drawable.ic_accessory_third);
            }
        });

        // Scrolls to the AdventureDummy layout, not to title_adventure, which the scroll listener
        // checks for this section.
        secondIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Rect r = new Rect(0, 0, AdventureDummy.getWidth(), AdventureDummy.getHeight());
                AdventureDummy.requestRectangleOnScreen(r, false);
                firstIcon.setImageResource(R.drawable.ic_accessory_first);
                secondIcon.setImageResource(R.drawable.ic_accessory_second_selected);
                thirdIcon.setImageResource(R.drawable.ic_accessory_third);
            }
        });

        // Scrolls to firstTV11, the first row of the third section, while the scroll listener
        // checks title_confort for it.
        thirdIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Rect r = new Rect(0, 0, firstTV11.getWidth(), firstTV11.getHeight());
                firstTV11.requestRectangleOnScreen(r, false);
                firstIcon.setImageResource(R.drawable.ic_accessory_first);
                secondIcon.setImageResource(R.drawable.ic_accessory_second);
                thirdIcon.setImageResource(R.drawable.ic_accessory_third_selected);
            }
        });

        // Applied again here because onCreateView runs each time the view is rebuilt, such as
        // returning from the back stack, while onCreate does not.
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // Highlight the icon of the section currently visible
                Rect rect = new Rect();
                // getLocalVisibleRect below overwrites rect with that title's own visible area, so
                // each check does not depend on these hit bounds.
                comfort_Scrollview.getHitRect(rect);

                // The three checks are separate ifs, not else-if, so when several titles are
                // partly visible the last match wins. For example, with adventure and comfort
                // titles both on screen, the third icon ends up selected.
                if (title_luxepac.getLocalVisibleRect(rect)) {
                    firstIcon.setImageResource(R.drawable.ic_accessory_first_selected);
                    secondIcon.setImageResource(R.drawable.ic_accessory_second);
                    thirdIcon.setImageResource(R.drawable.ic_accessory_third);

                }
                if (title_adventure.getLocalVisibleRect(rect)) {
                    firstIcon.setImageResource(R.drawable.ic_accessory_first);
                    secondIcon.setImageResource(R.drawable.ic_accessory_second_selected);
                    thirdIcon.setImageResource(R.drawable.ic_accessory_third);
                }
                if (title_confort.getLocalVisibleRect(rect)) {
                    firstIcon.setImageResource(R.drawable.ic_accessory_first);
                    secondIcon.setImageResource(R.drawable.ic_accessory_second);
                    thirdIcon.setImageResource(R.drawable.ic_accessory_third_selected);
                }

            }
        };
        // The observer reports scroll changes anywhere in the window's view tree, not only in this
        // ScrollView, so the handler may run for other scrolls too.
        comfort_Scrollview.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the observer from calling into this fragment's released views after
        // the view is destroyed.
        comfort_Scrollview.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Declares no methods and is not referenced anywhere in this class.
     */
    public interface OnFragmentInteractionListener {
    }

}
