/*
 * Shows the variant-wise feature screen as seven collapsible sections (exterior, interior,
 * infotainment, next-gen, cluster, safety, comfort), each with a tappable header, a body layout
 * and a plus/minus icon. onCreate restyles shared views that live as static fields on
 * ActivityMain. onCreateView inflates the layout, caches every view, bolds the headings and
 * registers this fragment as the click listener for all seven headers, and onResume logs a Google
 * Analytics screen view and hides the host's progress indicators. onClick then works as an
 * accordion: opening a section hides the other six, closing one hides all seven, and seven boolean
 * flags, shared only between onCreateView and onClick, remember which section a tap opened last.
 */
package com.peldera.tatahexa.SpecificationSection;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Common.CommonMethods;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.R;

/**
 * A simple {@link Fragment} subclass. Use the {@link Variant#newInstance} factory method to create an instance of this fragment.
 */
public class Variant extends Fragment implements View.OnClickListener {

    /**
     * Overwritten with the current host activity on each onCreateView.
     */
    private ActivityMain parentActivity;

    /**
     * Headings whose font is made bold in onCreateView; this class never changes their text or
     * visibility.
     */
    private TextView title_variant_heading, title_exterior, title_interior, title_infotainment, title_cluster,
            title_safety, title_comfort, variant_xe, variant_xe2, variant_xm, variant_xm2, variant_xt, variant_xt2,
            variant_xma, variant_xma2, variant_xta, variant_xt4x4, BriefDescrption, variant_xta2, variant_xt4x42, tile_nextgen;
    /**
     * layout_* fields are the section bodies whose visibility onClick toggles; head_* fields are
     * the header rows that receive the taps. Each section pairs one head, one body and one icon
     * that share the same suffix.
     */
    private LinearLayout layout_variant_exterior, layout_variant_interior, layout_variant_infotainment,layout_variant_nextgen,
            layout_variant_cluster, layout_variant_safety, layout_variant_comfort, head_variant_exterior, head_variant_interior,
            head_variant_infotainment, head_variant_nextgen, head_variant_cluster, head_variant_safety, head_variant_comfort;
    /**
     * Scrolled back to the top each time a section is expanded.
     */
    private ScrollView varientScroolview;
    /**
     * Expand/collapse indicators: ic_minus marks the one opened section and ic_plus every other.
     * onClick rewrites all seven icons on every handled tap, so no stale minus can remain.
     */
    private ImageView iv_variant_exterior, iv_variant_interior, iv_variant_infotainment,iv_variant_nextgen, iv_variant_cluster, iv_variant_safety, iv_variant_comfort;
    /**
     * Toggle state per section, read only by onClick: a true flag sends the next tap on that
     * header to the collapse branch, a false flag to the expand branch. Every expand branch sets
     * its own flag true and the other six false, while every collapse branch clears only its own
     * flag.
     */
    private boolean isExteriorOpened, isCarInfotainmentOpened, isInteriorOpened,isNextGenOpened, isClusterOpened, isSafetyOpened, isComfortOpened;
    /**
     * Root of the inflated layout; every view field is looked up from it, and all of them are
     * replaced together whenever onCreateView runs again.
     */
    private View parentView;

    /**
     * Android re-creates fragments through a public no-argument constructor when restoring state,
     * so this constructor must stay public and take no parameters.
     */
    public Variant() {
    }

    /**
     * Returns a new fragment with no arguments bundle; nothing in this class reads arguments.
     */
    public static Variant newInstance() {
        return new Variant();
    }

    /**
     * Runs before onCreateView and reaches into the host through static fields, so ActivityMain
     * must have assigned Layout_AllMenus and the three logo views before this fragment is created,
     * or these calls throw NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swaps the shared menu background for the vignette drawable and hides the three logos;
        // nothing in this class restores them when the fragment goes away.
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
        ActivityMain.tatahexa_logo.setVisibility(View.GONE);
        ActivityMain.knowmore_logo.setVisibility(View.GONE);
        ActivityMain.tata_logo.setVisibility(View.GONE);
    }

    /**
     * Runs on every resume, including a return from the back stack or from the background, so each
     * visit produces one screen-view hit.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The screen name is set on the shared tracker before the hit is built, so this screen
        // view, and any later hits from the same tracker, carry this name until another screen
        // sets its own.
        ActivityMain.mTracker.setScreenName("Variants Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Hide the loading indicators shortly after the screen resumes
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The no-argument Handler binds to the looper of the thread that called onResume,
                // which is the main thread, so this runnable runs on the UI thread at least 5 ms
                // later, after onResume has returned. Both indicators are static on ActivityMain,
                // and this class only ever hides them.
                ActivityMain.bar.setVisibility(View.GONE);
                ActivityMain.progressBarLayOut.setVisibility(View.GONE);
            }
        }, 5);
    }

    /**
     * Builds and wires the view hierarchy. It must finish before any header tap reaches onClick,
     * because onClick dereferences every body, icon and scroll-view field without null checks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_variantwisefeature, container, false);

        // The cast throws ClassCastException if this fragment is attached to any activity other
        // than ActivityMain.
        parentActivity = (ActivityMain) getActivity();

        // Each lookup returns null if the ID is absent from fragment_variantwisefeature. A missing
        // head_* ID fails at setOnClickListener below, while a missing body or icon ID fails only
        // when onClick first touches it.
        title_variant_heading = (TextView) parentView.findViewById(R.id.tv_heading_variantfeatures);
        title_exterior = (TextView) parentView.findViewById(R.id.tv_varient_exterior_heading);
        title_interior = (TextView) parentView.findViewById(R.id.tv_varient_interior_heading);
        title_infotainment = (TextView) parentView.findViewById(R.id.tv_varient_infotainment_heading);
        tile_nextgen = (TextView) parentView.findViewById(R.id.tv_varient_nextgen_heading);
        title_cluster = (TextView) parentView.findViewById(R.id.tv_varient_cluster_heading);
        title_safety = (TextView) parentView.findViewById(R.id.tv_varient_safety_heading);
        title_comfort = (TextView) parentView.findViewById(R.id.tv_varient_comfort_heading);

        // Read only by the expand branches of onClick.
        varientScroolview = (ScrollView) parentView.findViewById(R.id.variant_scrollview);

        variant_xe = (TextView) parentView.findViewById(R.id.tv_xe_heading);
        variant_xm = (TextView) parentView.findViewById(R.id.tv_xm_heading);
        variant_xt = (TextView) parentView.findViewById(R.id.tv_xt_heading);
        variant_xma = (TextView) parentView.findViewById(R.id.tv_xma_heading);
        variant_xta = (TextView) parentView.findViewById(R.id.tv_xta_heading);
        variant_xt4x4 = (TextView) parentView.findViewById(R.id.tv_xt404_heading);

        variant_xm2 = (TextView) parentView.findViewById(R.id.tv_xm_heading2);
        variant_xt2 = (TextView) parentView.findViewById(R.id.tv_xt_heading2);
        variant_xma2 = (TextView) parentView.findViewById(R.id.tv_xma_heading2);

        BriefDescrption = (TextView) parentView.findViewById(R.id.briefdescription_id);

        // Body containers, one per section. onClick switches each between VISIBLE and GONE, and
        // GONE, unlike INVISIBLE, makes a closed section take no space inside the scroll view.
        layout_variant_exterior = (LinearLayout) parentView.findViewById(R.id.layout_variant_exterior);
        layout_variant_interior = (LinearLayout) parentView.findViewById(R.id.layout_variant_interior);
        layout_variant_infotainment = (LinearLayout) parentView.findViewById(R.id.layout_variant_infotainment);
        layout_variant_nextgen = (LinearLayout) parentView.findViewById(R.id.layout_variant_nextgen);
        layout_variant_cluster = (LinearLayout) parentView.findViewById(R.id.layout_variant_cluster);
        layout_variant_safety = (LinearLayout) parentView.findViewById(R.id.layout_variant_safety);
        layout_variant_comfort = (LinearLayout) parentView.findViewById(R.id.layout_variant_comfort);

        // Header rows whose IDs are the case labels in onClick. Adding a section needs a lookup
        // here, a listener registration below and a matching case there.
        head_variant_exterior = (LinearLayout) parentView.findViewById(R.id.variant_exterior_head);
        head_variant_interior = (LinearLayout) parentView.findViewById(R.id.variant_interior_head);
        head_variant_infotainment = (LinearLayout) parentView.findViewById(R.id.variant_infotainment_head);
        head_variant_nextgen = (LinearLayout) parentView.findViewById(R.id.variant_nextgen_head);
        head_variant_cluster = (LinearLayout) parentView.findViewById(R.id.variant_cluster_head);
        head_variant_safety = (LinearLayout) parentView.findViewById(R.id.variant_safety_head);
        head_variant_comfort = (LinearLayout) parentView.findViewById(R.id.variant_comfort_head);

        // Icons paired with each header; onClick sets them to ic_plus or ic_minus.
        iv_variant_exterior = (ImageView) parentView.findViewById(R.id.iv_variant_exterior);
        iv_variant_interior = (ImageView) parentView.findViewById(R.id.iv_variant_interior);
        iv_variant_infotainment = (ImageView) parentView.findViewById(R.id.iv_variant_infotainment);
        iv_variant_nextgen = (ImageView) parentView.findViewById(R.id.iv_variant_nextgen);
        iv_variant_cluster = (ImageView) parentView.findViewById(R.id.iv_variant_cluster);
        iv_variant_safety = (ImageView) parentView.findViewById(R.id.iv_variant_safety);
        iv_variant_comfort = (ImageView) parentView.findViewById(R.id.iv_variant_comfort);

        // Apply the bold font
        CommonMethods.setTextViewFontBold(getActivity(), title_variant_heading);
        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached to its activity.
        CommonMethods.setTextViewFontBold(getActivity(), title_exterior);
        CommonMethods.setTextViewFontBold(getActivity(), title_interior);
        CommonMethods.setTextViewFontBold(getActivity(), title_infotainment);
        CommonMethods.setTextViewFontBold(getActivity(), tile_nextgen);
        CommonMethods.setTextViewFontBold(getActivity(), title_cluster);
        CommonMethods.setTextViewFontBold(getActivity(), title_safety);
        CommonMethods.setTextViewFontBold(getActivity(), title_comfort);

        CommonMethods.setTextViewFontBold(getActivity(), variant_xe);
        CommonMethods.setTextViewFontBold(getActivity(), variant_xm);
        CommonMethods.setTextViewFontBold(getActivity(), variant_xt);
        CommonMethods.setTextViewFontBold(getActivity(), variant_xma);
        CommonMethods.setTextViewFontBold(getActivity(), variant_xta);
        CommonMethods.setTextViewFontBold(getActivity(), variant_xt4x4);

        CommonMethods.setTextViewFontBold(getActivity(), variant_xe2);
        CommonMethods.setTextViewFontBold(getActivity(), variant_xm2);
        CommonMethods.setTextViewFontBold(getActivity(), variant_xt2);
        CommonMethods.setTextViewFontBold(getActivity(), variant_xma2);

        CommonMethods.setTextViewFontBold(getActivity(), BriefDescrption);

        // One listener instance serves all seven headers, and onClick tells them apart only by
        // view ID.
        head_variant_exterior.setOnClickListener(this);
        head_variant_interior.setOnClickListener(this);
        head_variant_infotainment.setOnClickListener(this);
        head_variant_nextgen.setOnClickListener(this);
        head_variant_cluster.setOnClickListener(this);
        head_variant_safety.setOnClickListener(this);
        head_variant_comfort.setOnClickListener(this);

        // A new view shows the exterior section open, so the next tap on the exterior header takes
        // the collapse branch. The other six flags keep whatever values they had.
        isExteriorOpened = true;

        // The view was inflated with attachToRoot false, so it is returned unattached and the
        // fragment manager adds it to the container itself.
        return parentView;
    }

    /**
     * Accordion toggle for the seven headers. Each case tests its own flag: if true, it collapses
     * everything; otherwise it scrolls to the top, shows only its own body, gives only its own
     * icon the minus and makes its own flag the single true one. Example: after onCreateView
     * isExteriorOpened is true. A tap on the interior header finds isInteriorOpened false, so
     * interior opens and the exterior flag clears. A second interior tap finds it true and hides
     * all seven. A following exterior tap finds isExteriorOpened false and opens exterior.
     */
    @Override
    public void onClick(View v) {
        // Any other ID matches no case and changes nothing. All visibility and icon changes in one
        // case land before the next layout pass, so the order of the calls inside a case does not
        // change what is drawn.
        switch (v.getId()) {
            case R.id.variant_exterior_head:
                // Collapse hides every body and resets every icon, not only the exterior ones, and
                // clears just isExteriorOpened; the other six flags keep their values.
                if (isExteriorOpened) {
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isExteriorOpened = false;
                } else {
                    // fullScroll(FOCUS_UP) jumps to the top of the scroll view before the bodies
                    // change, so the newly opened content is reached from the start of the list.
                    varientScroolview.fullScroll(ScrollView.FOCUS_UP);
                    layout_variant_exterior.setVisibility(View.VISIBLE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_minus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    // Assigning all seven flags here leaves exactly one true after an expand,
                    // which is what sends the next tap on any other header to its expand branch.
                    isExteriorOpened = true;
                    isInteriorOpened = false;
                    isCarInfotainmentOpened = false;
                    isNextGenOpened= false;
                    isClusterOpened = false;
                    isSafetyOpened = false;
                    isComfortOpened = false;
                }
                break;

            // Interior toggle; like exterior, its collapse branch hides all seven bodies but
            // clears only isInteriorOpened.
            case R.id.variant_interior_head:
                if (isInteriorOpened) {
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isInteriorOpened = false;
                } else {
                    // Opening interior shows only layout_variant_interior. If exterior was open,
                    // its flag is cleared a few lines down, so a later exterior tap reopens
                    // exterior instead of collapsing.
                    varientScroolview.fullScroll(ScrollView.FOCUS_UP);
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.VISIBLE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_minus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isInteriorOpened = true;
                    isExteriorOpened = false;
                    isCarInfotainmentOpened = false;
                    isNextGenOpened= false;
                    isClusterOpened = false;
                    isSafetyOpened = false;
                    isComfortOpened = false;
                }
                break;

            // Infotainment toggle, driven by isCarInfotainmentOpened. The flag's name differs from
            // the view names, but it plays the same role as the other six flags.
            case R.id.variant_infotainment_head:
                if (isCarInfotainmentOpened) {
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isCarInfotainmentOpened = false;
                } else {
                    varientScroolview.fullScroll(ScrollView.FOCUS_UP);
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.VISIBLE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_minus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isCarInfotainmentOpened = true;
                    isExteriorOpened = false;
                    isInteriorOpened = false;
                    isNextGenOpened= false;
                    isClusterOpened = false;
                    isSafetyOpened = false;
                    isComfortOpened = false;
                }
                break;

            // Next-gen toggle, driven by isNextGenOpened in the same way as the other sections.
            case R.id.variant_nextgen_head:
                if (isNextGenOpened) {
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isNextGenOpened = false;
                } else {
                    varientScroolview.fullScroll(ScrollView.FOCUS_UP);
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.VISIBLE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_minus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isNextGenOpened = true;
                    isExteriorOpened = false;
                    isInteriorOpened = false;
                    isCarInfotainmentOpened = false;
                    isClusterOpened = false;
                    isSafetyOpened = false;
                    isComfortOpened = false;
                }
                break;

            // Cluster toggle, driven by isClusterOpened. Its expand branch hides the next-gen body
            // before the infotainment body, an order that has no visible effect.
            case R.id.variant_cluster_head:
                if (isClusterOpened) {
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isClusterOpened = false;
                } else {
                    varientScroolview.fullScroll(ScrollView.FOCUS_UP);
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.VISIBLE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_minus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isClusterOpened = true;
                    isExteriorOpened = false;
                    isInteriorOpened = false;
                    isCarInfotainmentOpened = false;
                    isNextGenOpened= false;
                    isSafetyOpened = false;
                    isComfortOpened = false;
                }
                break;

            // Safety toggle, driven by isSafetyOpened.
            case R.id.variant_safety_head:
                if (isSafetyOpened) {
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isSafetyOpened = false;
                } else {
                    varientScroolview.fullScroll(ScrollView.FOCUS_UP);
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.VISIBLE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_minus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isSafetyOpened = true;
                    isExteriorOpened = false;
                    isInteriorOpened = false;
                    isCarInfotainmentOpened = false;
                    isNextGenOpened= false;
                    isClusterOpened = false;
                    isComfortOpened = false;
                }
                break;

            // Comfort toggle, the last case. Example: with safety open, a comfort tap finds
            // isComfortOpened false, hides safety, shows comfort and sets isSafetyOpened false, so
            // a later safety tap reopens safety.
            case R.id.variant_comfort_head:
                if (isComfortOpened) {
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.GONE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_plus);
                    isComfortOpened = false;
                } else {
                    varientScroolview.fullScroll(ScrollView.FOCUS_UP);
                    layout_variant_exterior.setVisibility(View.GONE);
                    layout_variant_interior.setVisibility(View.GONE);
                    layout_variant_infotainment.setVisibility(View.GONE);
                    layout_variant_cluster.setVisibility(View.GONE);
                    layout_variant_safety.setVisibility(View.GONE);
                    layout_variant_nextgen.setVisibility(View.GONE);
                    layout_variant_comfort.setVisibility(View.VISIBLE);
                    iv_variant_exterior.setImageResource(R.drawable.ic_plus);
                    iv_variant_interior.setImageResource(R.drawable.ic_plus);
                    iv_variant_infotainment.setImageResource(R.drawable.ic_plus);
                    iv_variant_nextgen.setImageResource(R.drawable.ic_plus);
                    iv_variant_cluster.setImageResource(R.drawable.ic_plus);
                    iv_variant_safety.setImageResource(R.drawable.ic_plus);
                    iv_variant_comfort.setImageResource(R.drawable.ic_minus);
                    isComfortOpened = true;
                    isExteriorOpened = false;
                    isInteriorOpened = false;
                    isCarInfotainmentOpened = false;
                    isNextGenOpened= false;
                    isClusterOpened = false;
                    isSafetyOpened = false;
                }
                break;


        }

    }

    /**
     * Declares no methods, so a host that implements it takes on no obligations.
     */
    public interface OnFragmentInteractionListener {
    }


    /**
     * This and the next two lifecycle overrides only delegate to Fragment and add no behaviour of
     * their own.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Detaching leaves in place the host changes made in onCreate and the indicators hidden in
     * onResume.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

}
