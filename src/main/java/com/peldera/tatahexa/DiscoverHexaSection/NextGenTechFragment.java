/*
 * Shows a scrolling list of six headings, each with a body text and a dot image, and keeps the dot
 * of the visible heading highlighted as the user scrolls. onCreate hides three static logo views
 * on ActivityMain, resets GlobalVariables.DiscoverDunmmyTVopen and sets the shared menu
 * background. onCreateView inflates fragment_disc_newgentech, finds the views, applies fonts and
 * registers a scroll listener, which onDestroyView removes. onResume reports a screen view to the
 * host's analytics tracker. The dot logic follows ImpactDesignsFragment, but here the six headings
 * form one unbroken chain.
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

public class NextGenTechFragment extends Fragment {

    Animation anim;
    private ActivityMain parentActivity;
    private View parentView;
    /**
     * Headings in the order the scroll listener tests them. There is no sixth heading, so
     * SeventhTV comes directly after fifthTV.
     */
    private TextView firstTV, secondTv,thirdTv,fourthTv,fifthTV,SeventhTV;
    /**
     * Body texts that match the headings by name. They get the regular font and are not used by
     * the scroll logic.
     */
    private TextView firstTV2, secondTv2,thirdTv2,fourthTv2,fifthTV2,SeventhTV2;
    private ScrollView comfort_Scrollview;
    /**
     * Kept in a field so that onDestroyView removes the same object that onCreateView registered.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * seventh is bound to imageView23 and pairs with SeventhTV. Each other dot pairs with the
     * heading of the same ordinal.
     */
    private ImageView first, second, third, fourth, fifth,seventh;

    /**
     * Takes no arguments and sets no argument Bundle, so the fragment carries no per-instance data
     * through a recreation.
     */
    public static NextGenTechFragment newInstance() {
        NextGenTechFragment fragment = new NextGenTechFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static fields on ActivityMain. If the host has not assigned them before this fragment is
        // created, this throws NullPointerException.
        ActivityMain.tatahexa_logo.setVisibility(View.GONE);
        ActivityMain.tata_logo.setVisibility(View.GONE);
        ActivityMain.knowmore_logo.setVisibility(View.GONE);
        GlobalVariables.DiscoverDunmmyTVopen = 0;
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracker keeps this screen name for later hits, and a hit is sent on every resume,
        // not only the first.
        ActivityMain.mTracker.setScreenName("New Gen Technology Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_disc_newgentech, container, false);
        // The cast requires an ActivityMain host. The field is replaced with each new view.
        parentActivity = (ActivityMain) getActivity();
        // A missing ID gives null here, and the scroll listener would then fail on its first
        // callback.
        comfort_Scrollview = (ScrollView)parentView.findViewById(R.id.comfort_scrollview);
        firstTV = (TextView) parentView.findViewById(R.id.firstTV);
        secondTv = (TextView) parentView.findViewById(R.id.secondTV);
        thirdTv = (TextView) parentView.findViewById(R.id.thirdTV);
        fourthTv = (TextView) parentView.findViewById(R.id.fourthTV);
        fifthTV = (TextView) parentView.findViewById(R.id.fifthTV);
        SeventhTV= (TextView) parentView.findViewById(R.id.seventhTV);
        // Repeated from onCreate because the view can be rebuilt, for example on a back-stack
        // return, without onCreate running again.
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
        firstTV2 = (TextView) parentView.findViewById(R.id.firstTV2);
        secondTv2 = (TextView) parentView.findViewById(R.id.secondTV2);
        thirdTv2 = (TextView) parentView.findViewById(R.id.thirdTV2);
        fourthTv2 = (TextView) parentView.findViewById(R.id.fourthTV2);
        fifthTV2 = (TextView) parentView.findViewById(R.id.fifthTV2);
        SeventhTV2 = (TextView) parentView.findViewById(R.id.seventhTV2);

        anim = AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);
        CommonMethods.setTextViewFontBold(getActivity(), firstTV);
        CommonMethods.setTextViewFontBold(getActivity(), secondTv);
        CommonMethods.setTextViewFontBold(getActivity(), thirdTv);
        CommonMethods.setTextViewFontBold(getActivity(), fourthTv);
        CommonMethods.setTextViewFontBold(getActivity(), fifthTV);
        CommonMethods.setTextViewFontBold(getActivity(), SeventhTV);

        CommonMethods.setTextViewFont(getActivity(), firstTV2);
        CommonMethods.setTextViewFont(getActivity(), secondTv2);
        CommonMethods.setTextViewFont(getActivity(), thirdTv2);
        CommonMethods.setTextViewFont(getActivity(), fourthTv2);
        CommonMethods.setTextViewFont(getActivity(), fifthTV2);
        CommonMethods.setTextViewFont(getActivity(), SeventhTV2);

        first = (ImageView) parentView.findViewById(R.id.imageView17);
        second = (ImageView) parentView.findViewById(R.id.imageView18);
        third = (ImageView) parentView.findViewById(R.id.imageView19);
        fourth = (ImageView) parentView.findViewById(R.id.imageView20);
        fifth = (ImageView) parentView.findViewById(R.id.imageView21);
        seventh = (ImageView) parentView.findViewById(R.id.imageView23);

        // Highlight the dot beside each section heading while it is visible in the scroll view
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // getLocalVisibleRect overwrites this rect with the tested view's own visible
                // area, so each check depends only on its boolean result: whether any part of that
                // heading is on screen.
                Rect scrollBounds = new Rect();
                comfort_Scrollview.getHitRect(scrollBounds);
                // Example with headings 4 and 5 visible: blocks 1 and 2 clear their dots, and
                // block 3 leaves dot 3 alone because heading 4 is visible. Block 4 then clears dot
                // 3 and selects dot 4, block 5 clears dot 4 and selects dot 5, and the last block
                // clears seventh, so only dot 5 stays lit.
                if (firstTV.getLocalVisibleRect(scrollBounds)) {
                    first.setImageResource(R.drawable.dots_select);
                } else if (secondTv.getLocalVisibleRect(scrollBounds)) {
                } else {
                    first.setImageResource(R.drawable.dots);
                }
                if (secondTv.getLocalVisibleRect(scrollBounds)) {
                    first.setImageResource(R.drawable.dots);
                    second.setImageResource(R.drawable.dots_select);
                } else if (thirdTv.getLocalVisibleRect(scrollBounds)) {
                } else {
                    second.setImageResource(R.drawable.dots);
                }
                if (thirdTv.getLocalVisibleRect(scrollBounds)) {
                    second.setImageResource(R.drawable.dots);
                    third.setImageResource(R.drawable.dots_select);
                } else if (fourthTv.getLocalVisibleRect(scrollBounds)) {
                } else {
                    third.setImageResource(R.drawable.dots);
                }

                if (fourthTv.getLocalVisibleRect(scrollBounds)) {
                    third.setImageResource(R.drawable.dots);
                    fourth.setImageResource(R.drawable.dots_select);
                } else if (fifthTV.getLocalVisibleRect(scrollBounds)) {
                } else {
                    fourth.setImageResource(R.drawable.dots);
                }
                if (fifthTV.getLocalVisibleRect(scrollBounds)) {
                    fourth.setImageResource(R.drawable.dots);
                    fifth.setImageResource(R.drawable.dots_select);
                } else if (SeventhTV.getLocalVisibleRect(scrollBounds)) {
                } else {
                    fifth.setImageResource(R.drawable.dots);
                }
                // Unlike the sixth-to-seventh step in ImpactDesignsFragment, this block clears dot
                // five, so the chain runs unbroken through all six dots.
                if (SeventhTV.getLocalVisibleRect(scrollBounds)) {
                    fifth.setImageResource(R.drawable.dots);
                    seventh.setImageResource(R.drawable.dots_select);
                }
                else {
                    seventh.setImageResource(R.drawable.dots);
                }
            }

        };
        // The listener fires only when the scroll position changes, so before the first scroll the
        // dots show whatever the layout sets.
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
        // Undoes the registration from onCreateView as the view is torn down, so a rebuilt view
        // starts with only its own listener.
        comfort_Scrollview.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
    }

}
