/*
 * Shows a scrolling list of eleven headings, each with a body text and a dot image, and keeps the
 * dot of the visible heading highlighted as the user scrolls. onCreate hides three static logo
 * views on ActivityMain, resets GlobalVariables.DiscoverDunmmyTVopen and sets the shared menu
 * background. onCreateView inflates the layout, finds every view, applies fonts and registers a
 * scroll listener on the ScrollView's tree observer, and onDestroyView removes that same listener.
 * onResume reports a screen view to the host's analytics tracker. The listener reads the view
 * fields filled by onCreateView, so it depends on that method having run for the current view.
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

public class ImpactDesignsFragment extends Fragment {
    Animation anim;
    private ActivityMain parentActivity;
    private View parentView;
    /**
     * Heading texts, all set in bold. The eleven numbered ones are what the scroll listener tests,
     * in this order; interiorTV and exteriorTv are only styled.
     */
    private TextView firstTV, secondTV,thirdTv,fourthTv,fifthTV,SixthTV,SeventhTV,EightTV,ninthTV,TenthTV,EleventhTV,interiorTV,exteriorTv;
    /**
     * Body texts that match the eleven headings by number. They get the regular font and play no
     * part in the scroll logic.
     */
    private TextView firstTV2, secondTV2,thirdTv2,fourthTv2,fifthTV2,SixthTV2,SeventhTV2,EightTV2,ninthTV2,TenthTV2,EleventhTV2;
    private ScrollView comfort_Scrollview;
    /**
     * Kept in a field so that onDestroyView removes the same object that onCreateView added. A
     * newly built listener would not match it.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Dot images, one per numbered heading: first pairs with firstTV, and so on through eleventh
     * with EleventhTV. Each shows either R.drawable.dots or R.drawable.dots_select.
     */
    private ImageView first, second, third, fourth, fifth,sixth,seventh,eighth,ninth,tenth,eleventh;

    public ImpactDesignsFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments and sets no argument Bundle, so the fragment carries no per-instance data
     * through a recreation.
     */
    public static ImpactDesignsFragment newInstance() {
        ImpactDesignsFragment fragment = new ImpactDesignsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are static fields on ActivityMain, reached without getActivity(). If the host has
        // not assigned them yet, this throws NullPointerException.
        ActivityMain.tatahexa_logo.setVisibility(View.GONE);
        ActivityMain.tata_logo.setVisibility(View.GONE);
        ActivityMain.knowmore_logo.setVisibility(View.GONE);
        // Reset to 0 every time this fragment is created.
        GlobalVariables.DiscoverDunmmyTVopen = 0;
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracker keeps this screen name for later hits until another screen sets its own. A
        // hit is sent on every resume, including a return to this screen.
        ActivityMain.mTracker.setScreenName("Impact Design Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_disc_design, container, false);
        // The cast throws ClassCastException unless the host is ActivityMain. The field is
        // replaced each time a view is built.
        parentActivity = (ActivityMain) getActivity();
        // findViewById returns null for an ID that fragment_disc_design lacks, and the scroll
        // listener would then fail on its first callback.
        comfort_Scrollview = (ScrollView)parentView.findViewById(R.id.comfort_scrollview);
        firstTV = (TextView) parentView.findViewById(R.id.firstTV);
        secondTV = (TextView) parentView.findViewById(R.id.secondTV);
        thirdTv = (TextView) parentView.findViewById(R.id.thirdTV);
        fourthTv = (TextView) parentView.findViewById(R.id.fourthTV);
        fifthTV = (TextView) parentView.findViewById(R.id.fifthTV);
        SixthTV= (TextView) parentView.findViewById(R.id.sixthTV);
        SeventhTV = (TextView) parentView.findViewById(R.id.seventhTV);
        EightTV= (TextView) parentView.findViewById(R.id.eightTV);
        ninthTV= (TextView) parentView.findViewById(R.id.ninthTV);
        TenthTV= (TextView) parentView.findViewById(R.id.tenthTV);
        EleventhTV = (TextView) parentView.findViewById(R.id.eleventhTV);

        // Set here as well as in onCreate, because a fragment can rebuild its view, for example
        // when popped back from the back stack, without onCreate running again.
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
        interiorTV = (TextView) parentView.findViewById(R.id.tv_interior);
        exteriorTv = (TextView) parentView.findViewById(R.id.tv_exterior);
        firstTV2 = (TextView) parentView.findViewById(R.id.firstTV2);
        secondTV2 = (TextView) parentView.findViewById(R.id.secondTV2);
        thirdTv2 = (TextView) parentView.findViewById(R.id.thirdTV2);
        fourthTv2 = (TextView) parentView.findViewById(R.id.fourthTV2);
        fifthTV2 = (TextView) parentView.findViewById(R.id.fifthTV2);
        SixthTV2 = (TextView) parentView.findViewById(R.id.sixthTV2);
        SeventhTV2 = (TextView) parentView.findViewById(R.id.seventhTV2);
        EightTV2 = (TextView) parentView.findViewById(R.id.eightTV2);
        ninthTV2 = (TextView) parentView.findViewById(R.id.ninthTV2);
        TenthTV2 = (TextView) parentView.findViewById(R.id.tenthTV2);
        EleventhTV2 = (TextView) parentView.findViewById(R.id.eleventhTV2);

        anim = AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);
        // Each numbered heading and the interior and exterior labels go through the bold helper,
        // and the numbered body texts go through the plain one.
        CommonMethods.setTextViewFontBold(getActivity(), firstTV);
        CommonMethods.setTextViewFontBold(getActivity(), secondTV);
        CommonMethods.setTextViewFontBold(getActivity(), thirdTv);
        CommonMethods.setTextViewFontBold(getActivity(), fourthTv);
        CommonMethods.setTextViewFontBold(getActivity(), fifthTV);
        CommonMethods.setTextViewFontBold(getActivity(), SixthTV);
        CommonMethods.setTextViewFontBold(getActivity(), SeventhTV);
        CommonMethods.setTextViewFontBold(getActivity(), EightTV);
        CommonMethods.setTextViewFontBold(getActivity(), ninthTV);
        CommonMethods.setTextViewFontBold(getActivity(), TenthTV);
        CommonMethods.setTextViewFontBold(getActivity(), EleventhTV);

        CommonMethods.setTextViewFont(getActivity(), firstTV2);
        CommonMethods.setTextViewFont(getActivity(), secondTV2);
        CommonMethods.setTextViewFont(getActivity(), thirdTv2);
        CommonMethods.setTextViewFont(getActivity(), fourthTv2);
        CommonMethods.setTextViewFont(getActivity(), fifthTV2);
        CommonMethods.setTextViewFont(getActivity(), SixthTV2);
        CommonMethods.setTextViewFont(getActivity(), SeventhTV2);
        CommonMethods.setTextViewFont(getActivity(), EightTV2);
        CommonMethods.setTextViewFont(getActivity(), ninthTV2);
        CommonMethods.setTextViewFont(getActivity(), TenthTV2);
        CommonMethods.setTextViewFont(getActivity(), EleventhTV2);

        CommonMethods.setTextViewFontBold(getActivity(), interiorTV);
        CommonMethods.setTextViewFontBold(getActivity(), exteriorTv);

        first = (ImageView) parentView.findViewById(R.id.imageView17);
        second = (ImageView) parentView.findViewById(R.id.imageView18);
        third = (ImageView) parentView.findViewById(R.id.imageView19);
        fourth = (ImageView) parentView.findViewById(R.id.imageView20);
        fifth = (ImageView) parentView.findViewById(R.id.imageView21);
        sixth = (ImageView) parentView.findViewById(R.id.imageView22);
        seventh = (ImageView) parentView.findViewById(R.id.imageView23);
        eighth = (ImageView) parentView.findViewById(R.id.imageView24);
        ninth = (ImageView) parentView.findViewById(R.id.imageView25);
        tenth = (ImageView) parentView.findViewById(R.id.imageView26);
        eleventh = (ImageView) parentView.findViewById(R.id.imageView27);

        // Highlight the dot beside each section heading while it is visible in the scroll view
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // getLocalVisibleRect writes the tested view's own visible area into this rect. So
                // the checks below depend only on the boolean each call returns: true when some
                // part of that heading is on screen.
                Rect scrollBounds = new Rect();
                comfort_Scrollview.getHitRect(scrollBounds);
                // The blocks run in heading order. When its heading is visible, a block selects
                // its own dot and clears the previous one. When only the next heading is visible,
                // it leaves its dot alone, because the next block clears it. Example with headings
                // 2 and 3 visible: block 1 does nothing, block 2 clears dot 1 and selects dot 2,
                // block 3 clears dot 2 and selects dot 3, and blocks 4 to 11 clear their dots,
                // leaving only dot 3 lit.
                if (firstTV.getLocalVisibleRect(scrollBounds)) {
                    first.setImageResource(R.drawable.dots_select);
                } else if (secondTV.getLocalVisibleRect(scrollBounds)) {
                } else {
                    first.setImageResource(R.drawable.dots);
                }
                if (secondTV.getLocalVisibleRect(scrollBounds)) {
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
                } else if (SixthTV.getLocalVisibleRect(scrollBounds)) {
                } else {
                    fifth.setImageResource(R.drawable.dots);
                }
                // This block has no look-ahead, and the seventh block below does not clear dot
                // six. So headings 1 to 6 and 7 to 11 form two separate runs.
                if (SixthTV.getLocalVisibleRect(scrollBounds)) {
                    fifth.setImageResource(R.drawable.dots);
                    sixth.setImageResource(R.drawable.dots_select);
                }
                else {
                    sixth.setImageResource(R.drawable.dots);
                }
                // Nothing here clears dot six. With headings 6 and 7 both visible, dot six stays
                // selected from the block above and dot seven is selected as well, so two dots are
                // lit.
                if (SeventhTV.getLocalVisibleRect(scrollBounds)) {
                    seventh.setImageResource(R.drawable.dots_select);
                } else if (EightTV.getLocalVisibleRect(scrollBounds)) {
                } else {
                    seventh.setImageResource(R.drawable.dots);
                }
                if (EightTV.getLocalVisibleRect(scrollBounds)) {
                    seventh.setImageResource(R.drawable.dots);
                    eighth.setImageResource(R.drawable.dots_select);
                } else if (ninthTV.getLocalVisibleRect(scrollBounds)) {
                } else {
                    eighth.setImageResource(R.drawable.dots);
                }
                if (ninthTV.getLocalVisibleRect(scrollBounds)) {
                    eighth.setImageResource(R.drawable.dots);
                    ninth.setImageResource(R.drawable.dots_select);
                } else if (TenthTV.getLocalVisibleRect(scrollBounds)) {
                } else {
                    ninth.setImageResource(R.drawable.dots);
                }
                if (TenthTV.getLocalVisibleRect(scrollBounds)) {
                    ninth.setImageResource(R.drawable.dots);
                    tenth.setImageResource(R.drawable.dots_select);
                } else if (EleventhTV.getLocalVisibleRect(scrollBounds)) {
                } else {
                    tenth.setImageResource(R.drawable.dots);
                }

                // The last heading has no next one to defer to, so its dot is cleared as soon as
                // the heading leaves the screen.
                if (EleventhTV.getLocalVisibleRect(scrollBounds)) {
                    tenth.setImageResource(R.drawable.dots);
                    eleventh.setImageResource(R.drawable.dots_select);
                }
                else {
                    eleventh.setImageResource(R.drawable.dots);
                }
            }
        };
        // The listener runs only when the scroll position changes, so until the first scroll the
        // dots keep whatever images the layout gives them.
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
        // Undoes the registration from onCreateView as this view is torn down, so a rebuilt view
        // starts with only the listener registered for it.
        comfort_Scrollview.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
    }

}
