/*
 * Shows a scrolling page of four headed sections and keeps a column of four dot images in step
 * with the scroll position. onCreate hides three logos on the host activity and resets a global
 * flag. onCreateView styles the headings and body text and attaches a scroll listener to the
 * scroll view's tree observer. onDestroyView detaches that listener. On each scroll event the
 * listener tests which headings are on screen and marks the matching dot selected.
 */
package com.peldera.tatahexa.DiscoverHexaSection;

import android.app.Fragment;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Common.CommonMethods;
import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.R;

public class DynamicPerformanceFragment extends Fragment  {

    private View parentView;
    private ActivityMain parentActivity;
    private ScrollView comfort_Scrollview;
    /**
     * Held in a field so onDestroyView can remove the same listener instance that onCreateView
     * added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private TextView firstTV, secondTv, thirdTv, fourthTv, firstTV2, secondTv2, thirdTv2, fourthTv2;

    /**
     * Indicator dots, one per heading: first for firstTV through fourth for fourthTV.
     */
    private ImageView first, second, third, fourth;

    Animation anim;


    public static DynamicPerformanceFragment newInstance() {
        DynamicPerformanceFragment fragment = new DynamicPerformanceFragment();
        return fragment;
    }

    public DynamicPerformanceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These static views belong to ActivityMain and stay hidden after this fragment goes away
        // unless other code shows them again.
        ActivityMain.tatahexa_logo.setVisibility(View.GONE);
        ActivityMain.tata_logo.setVisibility(View.GONE);
        ActivityMain.knowmore_logo.setVisibility(View.GONE);
        // Resets the shared flag GlobalVariables.DiscoverDunmmyTVopen to 0 whenever this fragment
        // is created.
        GlobalVariables.DiscoverDunmmyTVopen=0;
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityMain.mTracker.setScreenName("Dynamic Performance Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_disc_performance, container, false);
        parentActivity = (ActivityMain) getActivity();

        comfort_Scrollview = (ScrollView) parentView.findViewById(R.id.comfort_scrollview);
        firstTV = (TextView) parentView.findViewById(R.id.firstTV);
        secondTv = (TextView) parentView.findViewById(R.id.secondTV);
        thirdTv = (TextView) parentView.findViewById(R.id.thirdTV);
        fourthTv = (TextView) parentView.findViewById(R.id.fourthTV);
        firstTV2 = (TextView) parentView.findViewById(R.id.firstTV2);
        secondTv2 = (TextView) parentView.findViewById(R.id.secondTV2);
        thirdTv2 = (TextView) parentView.findViewById(R.id.thirdTV2);
        fourthTv2 = (TextView) parentView.findViewById(R.id.fourthTV2);
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
        anim = AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);
        // Headings get the bold font and the second text of each section the regular one, through
        // the shared CommonMethods helpers.
        CommonMethods.setTextViewFontBold(getActivity(), firstTV);
        CommonMethods.setTextViewFontBold(getActivity(), secondTv);
        CommonMethods.setTextViewFontBold(getActivity(), thirdTv);
        CommonMethods.setTextViewFontBold(getActivity(), fourthTv);
        CommonMethods.setTextViewFont(getActivity(), firstTV2);
        CommonMethods.setTextViewFont(getActivity(), secondTv2);
        CommonMethods.setTextViewFont(getActivity(), thirdTv2);
        CommonMethods.setTextViewFont(getActivity(), fourthTv2);


        first = (ImageView) parentView.findViewById(R.id.imageView17);
        second = (ImageView) parentView.findViewById(R.id.imageView18);
        third = (ImageView) parentView.findViewById(R.id.imageView19);
        fourth = (ImageView) parentView.findViewById(R.id.imageView20);

        // Highlight the dot of the section heading currently visible in the scroll view
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // getLocalVisibleRect fills the rect it is given with the view's visible area, so
                // scrollBounds is overwritten by the first check and serves as an output buffer.
                // Only the boolean results drive the dots.
                Rect scrollBounds = new Rect();
                comfort_Scrollview.getHitRect(scrollBounds);
                // When a heading is not visible but the next one is, its dot is left alone here
                // because the next block clears it. When several headings are visible, the lowest
                // one wins. Example: with headings 2 and 3 visible, block 2 selects dot 2, then
                // block 3 clears it and selects dot 3, and block 4 clears dot 4.
                if (firstTV.getLocalVisibleRect(scrollBounds)) {
                    first.setImageResource(R.drawable.dots_select);
                } else {
                    if (secondTv.getLocalVisibleRect(scrollBounds)) {

                    } else {
                        first.setImageResource(R.drawable.dots);
                    }
                }
                if (secondTv.getLocalVisibleRect(scrollBounds)) {
                    first.setImageResource(R.drawable.dots);
                    second.setImageResource(R.drawable.dots_select);
                } else {
                    if (thirdTv.getLocalVisibleRect(scrollBounds)) {

                    } else {
                        second.setImageResource(R.drawable.dots);
                    }
                }
                if (thirdTv.getLocalVisibleRect(scrollBounds)) {
                    second.setImageResource(R.drawable.dots);
                    third.setImageResource(R.drawable.dots_select);
                } else {
                    if (fourthTv.getLocalVisibleRect(scrollBounds)) {

                    } else {
                        third.setImageResource(R.drawable.dots);
                    }
                }
                if (fourthTv.getLocalVisibleRect(scrollBounds)) {
                    third.setImageResource(R.drawable.dots);
                    fourth.setImageResource(R.drawable.dots_select);
                } else {

                    // Unlike the first three blocks, dot 4 is cleared whenever the fourth heading
                    // is off screen, since there is no later heading to clear it.
                    fourth.setImageResource(R.drawable.dots);
                }
            }
        };
        // Each onCreateView creates and adds a new listener. Removing it in onDestroyView keeps
        // listeners from piling up and stops callbacks after the view is gone.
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
        // Runs after super.onDestroyView(), while comfort_Scrollview still refers to the old view.
        // The tree observer is re-fetched here, so removal relies on the observer still being the
        // one the listener was added to.
        comfort_Scrollview.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
    }
}
