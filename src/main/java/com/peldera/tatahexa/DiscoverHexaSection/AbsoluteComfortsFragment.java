/*
 * A fragment shows nine feature sections, each a bold heading over regular body text, beside a
 * column of dot images that follow the scroll position. onCreate hides the host activity's logos,
 * resets a global flag and sets the menu background. onCreateView inflates the layout, binds the
 * nine heading/body/dot triples, applies fonts and attaches a scroll listener that switches the
 * dots. onResume reports a screen view to the analytics tracker, and onDestroyView detaches the
 * listener that onCreateView added. The fragment reaches the host through static fields on
 * ActivityMain, so that activity must have set them up before this fragment is created.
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


public class AbsoluteComfortsFragment extends Fragment {

    Animation anim;


    private ScrollView comfort_Scrollview;
    /**
     * Kept as a field so that onDestroyView can remove the same listener instance that
     * onCreateView registered.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Headings whose visibility decides which dot is selected. They are index-matched with the dot
     * images below, so the first heading drives the first dot.
     */
    private TextView firstTV,secondTv,thirdTv,fourthTv,fifthTV,SeventhTV,EightTV,ninthTV,tenthTV;
    /**
     * Body texts under each heading. They only receive a font and play no part in the scroll
     * logic.
     */
    private TextView firstTV2,secondTv2,thirdTv2,fourthTv2,fifthTV2,SeventhTV2,EightTV2,ninthTV2,tenthTV2;

    private ImageView first,second,third,fourth,fifth,seventh,eighth,ninth,tenth;

    private ActivityMain parentActivity;

    /**
     * Builds the fragment with no arguments bundle, so the instance has no state beyond what its
     * lifecycle methods set.
     */
    public static AbsoluteComfortsFragment newInstance() {
        AbsoluteComfortsFragment fragment = new AbsoluteComfortsFragment();
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, for
     * example after a configuration change.
     */
    public AbsoluteComfortsFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are static views owned by ActivityMain. Hiding them here affects the whole
        // activity, not just this fragment's layout.
        ActivityMain.tatahexa_logo.setVisibility(View.GONE);
        ActivityMain.tata_logo.setVisibility(View.GONE);
        ActivityMain.knowmore_logo.setVisibility(View.GONE);
        GlobalVariables.DiscoverDunmmyTVopen=0;
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The name is set on the tracker before sending, so this screen-view hit and any later
        // hits from the same tracker carry this screen name.
        ActivityMain.mTracker.setScreenName("Absolute Comfort Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private View parentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_disc_comfort, container, false);
        // The cast assumes the host is ActivityMain. Any other host throws a ClassCastException
        // here.
        parentActivity = (ActivityMain) getActivity();

        comfort_Scrollview=(ScrollView)parentView.findViewById(R.id.comfort_scrollview);

        firstTV=(TextView)parentView.findViewById(R.id.firstTV);
        secondTv=(TextView)parentView.findViewById(R.id.secondTV);
        thirdTv=(TextView)parentView.findViewById(R.id.thirdTV);
        fourthTv=(TextView)parentView.findViewById(R.id.fourthTV);
        fifthTV=(TextView)parentView.findViewById(R.id.fifthTV);
        SeventhTV=(TextView)parentView.findViewById(R.id.seventhTV);
        EightTV=(TextView)parentView.findViewById(R.id.eightTV);
        ninthTV=(TextView)parentView.findViewById(R.id.ninthTV);
        tenthTV=(TextView)parentView.findViewById(R.id.tenthTV);

        // Set again here because onCreateView can run more than once for one instance, such as
        // when the fragment returns from the back stack, while onCreate does not.
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);

        firstTV2=(TextView)parentView.findViewById(R.id.firstTV2);
        secondTv2=(TextView)parentView.findViewById(R.id.secondTV2);
        thirdTv2=(TextView)parentView.findViewById(R.id.thirdTV2);
        fourthTv2=(TextView)parentView.findViewById(R.id.fourthTV2);
        fifthTV2=(TextView)parentView.findViewById(R.id.fifthTV2);
        SeventhTV2=(TextView)parentView.findViewById(R.id.seventhTV2);
        EightTV2=(TextView)parentView.findViewById(R.id.eightTV2);
        ninthTV2=(TextView)parentView.findViewById(R.id.ninthTV2);
        tenthTV2=(TextView)parentView.findViewById(R.id.tenthTV2);

        anim=AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);

        // Headings get the bold typeface from the CommonMethods helper. The body texts below get
        // the regular one.
        CommonMethods.setTextViewFontBold(getActivity(),firstTV);
        CommonMethods.setTextViewFontBold(getActivity(),secondTv);
        CommonMethods.setTextViewFontBold(getActivity(),thirdTv);
        CommonMethods.setTextViewFontBold(getActivity(),fourthTv);
        CommonMethods.setTextViewFontBold(getActivity(),fifthTV);
        CommonMethods.setTextViewFontBold(getActivity(),SeventhTV);
        CommonMethods.setTextViewFontBold(getActivity(),EightTV);
        CommonMethods.setTextViewFontBold(getActivity(),ninthTV);
        CommonMethods.setTextViewFontBold(getActivity(),tenthTV);

        CommonMethods.setTextViewFont(getActivity(),firstTV2);
        CommonMethods.setTextViewFont(getActivity(),secondTv2);
        CommonMethods.setTextViewFont(getActivity(),thirdTv2);
        CommonMethods.setTextViewFont(getActivity(),fourthTv2);
        CommonMethods.setTextViewFont(getActivity(),fifthTV2);
        CommonMethods.setTextViewFont(getActivity(),SeventhTV2);
        CommonMethods.setTextViewFont(getActivity(),EightTV2);
        CommonMethods.setTextViewFont(getActivity(),ninthTV2);
        CommonMethods.setTextViewFont(getActivity(),tenthTV2);

        first=(ImageView)parentView.findViewById(R.id.imageView17);
        second=(ImageView)parentView.findViewById(R.id.imageView18);
        third=(ImageView)parentView.findViewById(R.id.imageView19);
        fourth=(ImageView)parentView.findViewById(R.id.imageView20);
        fifth=(ImageView)parentView.findViewById(R.id.imageView21);
        seventh=(ImageView)parentView.findViewById(R.id.imageView23);
        eighth=(ImageView)parentView.findViewById(R.id.imageView24);
        ninth=(ImageView)parentView.findViewById(R.id.imageView25);
        tenth=(ImageView)parentView.findViewById(R.id.imageView26);

        // Highlight the dot of the section whose heading is currently visible
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // A new Rect is built on every scroll event. Each getLocalVisibleRect call below
                // overwrites it with that heading's own visible area, and returns true when any
                // part of the heading is not clipped by its parents.
                Rect scrollBounds = new Rect();
                comfort_Scrollview.getHitRect(scrollBounds);
                // Blocks run top to bottom. A visible heading selects its dot and clears the dot
                // before it, so the last visible heading wins. For example, with headings 2 and 3
                // on screen, block 2 selects dot 2 and clears dot 1, then block 3 clears dot 2 and
                // selects dot 3, leaving only dot 3 lit. A hidden heading clears its own dot only
                // when the next heading is hidden too.
                if (firstTV.getLocalVisibleRect(scrollBounds)) {
                    first.setImageResource(R.drawable.dots_select);
                }else if (!secondTv.getLocalVisibleRect(scrollBounds)){
                    first.setImageResource(R.drawable.dots);}

                if (secondTv.getLocalVisibleRect(scrollBounds)) {
                    first.setImageResource(R.drawable.dots);
                    second.setImageResource(R.drawable.dots_select);
                }else if (!thirdTv.getLocalVisibleRect(scrollBounds)) {
                    second.setImageResource(R.drawable.dots);
                }


                if (thirdTv.getLocalVisibleRect(scrollBounds)) {
                    second.setImageResource(R.drawable.dots);
                    third.setImageResource(R.drawable.dots_select);
                }else if (!fourthTv.getLocalVisibleRect(scrollBounds)) {
                    third.setImageResource(R.drawable.dots);
                }

                if (fourthTv.getLocalVisibleRect(scrollBounds)) {
                    third.setImageResource(R.drawable.dots);
                    fourth.setImageResource(R.drawable.dots_select);
                }else if (!fifthTV.getLocalVisibleRect(scrollBounds)) {
                    fourth.setImageResource(R.drawable.dots);
                }

                if (fifthTV.getLocalVisibleRect(scrollBounds)) {
                    fourth.setImageResource(R.drawable.dots);
                    fifth.setImageResource(R.drawable.dots_select);
                }else if (!SeventhTV.getLocalVisibleRect(scrollBounds)) {
                    fifth.setImageResource(R.drawable.dots);
                }

                if (SeventhTV.getLocalVisibleRect(scrollBounds)) {
                    fifth.setImageResource(R.drawable.dots);
                    seventh.setImageResource(R.drawable.dots_select);
                }else if (!EightTV.getLocalVisibleRect(scrollBounds)) {
                    seventh.setImageResource(R.drawable.dots);
                }
                if (EightTV.getLocalVisibleRect(scrollBounds)) {
                    seventh.setImageResource(R.drawable.dots);
                    eighth.setImageResource(R.drawable.dots_select);
                }else if (!ninthTV.getLocalVisibleRect(scrollBounds)) {
                    eighth.setImageResource(R.drawable.dots);
                }
                if (ninthTV.getLocalVisibleRect(scrollBounds)) {
                    eighth.setImageResource(R.drawable.dots);
                    ninth.setImageResource(R.drawable.dots_select);
                }else if (!tenthTV.getLocalVisibleRect(scrollBounds)) {
                    ninth.setImageResource(R.drawable.dots);
                }
                // The last heading has no following heading to check, so its dot is cleared
                // whenever it is off screen.
                if (tenthTV.getLocalVisibleRect(scrollBounds)) {
                    ninth.setImageResource(R.drawable.dots);
                    tenth.setImageResource(R.drawable.dots_select);
                }else {
                    tenth.setImageResource(R.drawable.dots);
                }
            }
        };
        // The dots keep their layout state until the first scroll event, because the listener only
        // runs on scroll changes. ViewTreeObserver fires this callback for scrolling anywhere in
        // the view tree, so the checks also run when other views scroll.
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
        // Removing the listener stops callbacks from touching views of the destroyed hierarchy. It
        // also stops the observer from holding a reference to this fragment.
        comfort_Scrollview.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
    }

}
