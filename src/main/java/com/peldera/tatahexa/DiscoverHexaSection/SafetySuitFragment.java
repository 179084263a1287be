/*
 * Shows the safety screen: six headings, each with a paired body text and an indicator dot, inside
 * one ScrollView, and highlights the dot of the heading that has scrolled into view. onCreate
 * hides the activity's three logos and resets a shared GlobalVariables flag. onCreateView inflates
 * the layout, styles the texts and adds a scroll listener to the ScrollView's tree observer, and
 * onDestroyView removes that same listener. Each resume sends a screen-view hit through the
 * activity's tracker. The activity views it touches are static fields of ActivityMain, so they
 * must be set before this fragment is created.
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

public class SafetySuitFragment extends Fragment {
    private View parentView;
    private ActivityMain parentActivity;



    Animation anim;

    private TextView firstTV,firstTV2;
    private TextView secondTv,secondTv2;
    private TextView thirdTv,thirdTv2;
    private TextView fourthTv,fourthTv2;
    private TextView fifthTV,fifthTV2;
    private TextView SixthTV,SixthTV2;
    private ScrollView comfort_Scrollview;
    /**
     * Kept in a field so onDestroyView can remove the exact instance that onCreateView added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Indicator dots; dot n is meant to be selected while heading n is on screen.
     */
    private ImageView first,second,third,fourth,fifth,sixth;

    public static SafetySuitFragment newInstance() {
        SafetySuitFragment fragment = new SafetySuitFragment();
        return fragment;
    }

    public SafetySuitFragment() {
        // Required empty public constructor
    }

    public interface OnFragmentInteractionListener {

    }

    /**
     * Runs once per fragment instance, before any view exists, so it changes only activity-wide
     * state.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMain.tatahexa_logo.setVisibility(View.GONE);
        ActivityMain.tata_logo.setVisibility(View.GONE);
        ActivityMain.knowmore_logo.setVisibility(View.GONE);

        GlobalVariables.DiscoverDunmmyTVopen=0;
    }

    /**
     * Sends one screen-view hit per resume, so coming back to this screen counts again.
     */
    public void onResume() {
        super.onResume();
        ActivityMain.mTracker.setScreenName("Safety Suit Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.fragment_disc_safety, container, false);
        parentActivity=(ActivityMain)getActivity();
        comfort_Scrollview=(ScrollView)parentView.findViewById(R.id.comfort_scrollview);
        firstTV=(TextView)parentView.findViewById(R.id.firstTV);
        secondTv=(TextView)parentView.findViewById(R.id.secondTV);
        thirdTv=(TextView)parentView.findViewById(R.id.thirdTV);
        fourthTv=(TextView)parentView.findViewById(R.id.fourthTV);
        fifthTV=(TextView)parentView.findViewById(R.id.fifthTV);
        SixthTV=(TextView)parentView.findViewById(R.id.sixthTV);

        // Layout_AllMenus belongs to the activity, so this background stays until another screen
        // sets its own.
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);

        firstTV2=(TextView)parentView.findViewById(R.id.firstTV2);
        secondTv2=(TextView)parentView.findViewById(R.id.secondTV2);
        thirdTv2=(TextView)parentView.findViewById(R.id.thirdTV2);
        fourthTv2=(TextView)parentView.findViewById(R.id.fourthTV2);
        fifthTV2=(TextView)parentView.findViewById(R.id.fifthTV2);
        SixthTV2=(TextView)parentView.findViewById(R.id.sixthTV2);




        anim= AnimationUtils.loadAnimation(getActivity(),R.anim.right_to_left);

        // Headings get the bold face and their paired body views the regular one, both through
        // CommonMethods with the activity as context.
        CommonMethods.setTextViewFontBold(getActivity(),firstTV);
        CommonMethods.setTextViewFontBold(getActivity(),secondTv);
        CommonMethods.setTextViewFontBold(getActivity(),thirdTv);
        CommonMethods.setTextViewFontBold(getActivity(),fourthTv);
        CommonMethods.setTextViewFontBold(getActivity(),fifthTV);
        CommonMethods.setTextViewFontBold(getActivity(),SixthTV);

        CommonMethods.setTextViewFont(getActivity(),firstTV2);
        CommonMethods.setTextViewFont(getActivity(),secondTv2);
        CommonMethods.setTextViewFont(getActivity(),thirdTv2);
        CommonMethods.setTextViewFont(getActivity(),fourthTv2);
        CommonMethods.setTextViewFont(getActivity(),fifthTV2);
        CommonMethods.setTextViewFont(getActivity(),SixthTV2);



        // The dots run from imageView17 to imageView22 in heading order.
        first=(ImageView)parentView.findViewById(R.id.imageView17);
        second=(ImageView)parentView.findViewById(R.id.imageView18);
        third=(ImageView)parentView.findViewById(R.id.imageView19);
        fourth=(ImageView)parentView.findViewById(R.id.imageView20);
        fifth=(ImageView)parentView.findViewById(R.id.imageView21);
        sixth=(ImageView)parentView.findViewById(R.id.imageView22);




        // Highlight the indicator dot of the section currently in view
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Each block below checks heading n with getLocalVisibleRect, which is true while
                // any part of it is on screen. If heading n is visible, dot n is selected and dot
                // n-1 is cleared. Otherwise dot n is cleared only when heading n+1 is off screen
                // too. The blocks run top to bottom, so when several headings show, the one
                // furthest down wins. For example, with headings 2 and 3 both visible, block 2
                // selects dot 2, then block 3 clears it and selects dot 3.
                Rect scrollBounds = new Rect();
                comfort_Scrollview.getHitRect(scrollBounds);

                if (firstTV.getLocalVisibleRect(scrollBounds)) {

                        first.setImageResource(R.drawable.dots_select);

                }else
                if (!secondTv.getLocalVisibleRect(scrollBounds)) {
                    first.setImageResource(R.drawable.dots);
                }

                if (secondTv.getLocalVisibleRect(scrollBounds)) {

                        first.setImageResource(R.drawable.dots);
                        second.setImageResource(R.drawable.dots_select);

                }else
                if (!thirdTv.getLocalVisibleRect(scrollBounds)) {
                    second.setImageResource(R.drawable.dots);
                }


                if (thirdTv.getLocalVisibleRect(scrollBounds)) {

                        second.setImageResource(R.drawable.dots);
                        third.setImageResource(R.drawable.dots_select);

                }else
                if (!fourthTv.getLocalVisibleRect(scrollBounds)) {
                    third.setImageResource(R.drawable.dots);
                }


                if (fourthTv.getLocalVisibleRect(scrollBounds)) {

                        third.setImageResource(R.drawable.dots);
                        fourth.setImageResource(R.drawable.dots_select);
                }else
                if (!fifthTV.getLocalVisibleRect(scrollBounds)) {
                        fourth.setImageResource(R.drawable.dots);
                }

                if (fifthTV.getLocalVisibleRect(scrollBounds)) {
                        fourth.setImageResource(R.drawable.dots);
                        fifth.setImageResource(R.drawable.dots_select);
                }else
                if (!SixthTV.getLocalVisibleRect(scrollBounds)) {
                        fifth.setImageResource(R.drawable.dots);
                }


                // The last heading has no next heading to wait for, so its dot is cleared as soon
                // as it leaves the screen.
                if (SixthTV.getLocalVisibleRect(scrollBounds)) {
                    fifth.setImageResource(R.drawable.dots);
                    sixth.setImageResource(R.drawable.dots_select);
                }else
                {
                    sixth.setImageResource(R.drawable.dots);
                }

            }
        };
        // Added to the tree observer, which reports a scroll of any view in this hierarchy, not
        // only the ScrollView.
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
        // Removes the listener added in onCreateView so it stops running against this view's
        // widgets once they are gone.
        comfort_Scrollview.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
