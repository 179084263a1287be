/*
 * Shows a car in one of five paint colours and lets the user step through them with left and right
 * arrows or jump to one by tapping a swatch. One index, currentImage, is the shared state. Arrow
 * clicks move it round 0 to 4 with wrap-around, and swatch clicks set it directly. Each path then
 * redraws the same three things: the car image, which name label is visible, and which swatch
 * shows its selected background. onCreateView must run before any click, since it looks up the
 * widgets and makes this fragment their click listener. onCreate and onResume touch only static
 * members of ActivityMain.
 */
package com.peldera.tatahexa.DiscoverHexaSection;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.R;

/**
 * A single instance is both the fragment and the click listener for its arrows and swatches, so
 * onClick tells the sources apart only by view id.
 */
public class ColoursFragment extends Fragment implements  View.OnClickListener  {
    private View parentView;
    /**
     * Holds the activity from the most recently created view.
     */
    private ActivityMain parentActivity;
    /**
     * Name labels, one per swatch. After any redraw by onClick, one of color1, color2, color3,
     * color5 and color6 is VISIBLE and the other four are GONE. color4 is hidden once in
     * onCreateView and never changed again.
     */
    private TextView color1,color2,color3,color4,color5,color6;
    private ImageView carImageView, leftNav, rightNav;
    /**
     * Colour swatches. A redraw gives exactly one of IVcolor1, 2, 3, 5 and 6 its "_selected"
     * drawable and the plain drawable to the rest. Until the first click they keep whatever
     * backgrounds the layout assigns.
     */
    private ImageView IVcolor1, IVcolor2, IVcolor3, IVcolor4, IVcolor5, IVcolor6;
    /**
     * Carousel position, kept in 0 to 4 by the wrap checks in onClick. The mapping is 0 bronze
     * (swatch 6), 1 Arizona blue (swatch 1), 2 sky gray (swatch 5), 3 tungsten silver (swatch 2),
     * 4 pearl white (swatch 3). The order differs from the swatch order, so the arrows do not walk
     * the swatches left to right.
     */
    private int currentImage = 0;
    /**
     * Used only as the modulus after an arrow step. The wrap checks hard-code 4 separately, so
     * changing the colour count means changing both.
     */
    private int numImages = 5;

    /**
     * Takes no arguments and stores nothing in a Bundle, so every instance starts at index 0.
     */
    public static ColoursFragment newInstance() {
        ColoursFragment fragment = new ColoursFragment();
        return fragment;
    }

    public ColoursFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes through a static field of ActivityMain, so the background changes for the whole
        // host layout, not just this fragment. It assumes that field is already set when the
        // fragment is created.
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is set on the shared tracker before the hit is built, so this screen
        // view and later hits from the same tracker carry this name.
        ActivityMain.mTracker.setScreenName("Colour Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_gallery_colors, container, false);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than ActivityMain.
        parentActivity = (ActivityMain) getActivity();
        color1=(TextView)parentView.findViewById(R.id.color_text1);
        color2=(TextView)parentView.findViewById(R.id.color_text2);
        color3=(TextView)parentView.findViewById(R.id.color_text3);
        color4=(TextView)parentView.findViewById(R.id.color_text4);
        color5=(TextView)parentView.findViewById(R.id.color_text5);
        color6=(TextView)parentView.findViewById(R.id.color_text6);
        IVcolor1=(ImageView)parentView.findViewById(R.id.first_colorIV);
        IVcolor2=(ImageView)parentView.findViewById(R.id.second_colorIV);
        IVcolor3=(ImageView)parentView.findViewById(R.id.third_colorIV);
        IVcolor4=(ImageView)parentView.findViewById(R.id.fourth_colorIV);
        IVcolor5=(ImageView)parentView.findViewById(R.id.fifth_colorIV);
        IVcolor6=(ImageView)parentView.findViewById(R.id.six_colorIV);
        leftNav = (ImageView) parentView.findViewById(R.id.leftarrow);
        rightNav = (ImageView) parentView.findViewById(R.id.rightarrow);
        carImageView = (ImageView)parentView.findViewById(R.id.carImageView);
        // The starting picture and labels match index 0 (bronze with color6 shown), so
        // currentImage's initial value of 0 agrees with what is on screen.
        carImageView.setImageResource(R.drawable.bronze_colour);
        color1.setVisibility(View.GONE);
        color2.setVisibility(View.GONE);
        color3.setVisibility(View.GONE);
        color4.setVisibility(View.GONE);
        color5.setVisibility(View.GONE);
        color6.setVisibility(View.VISIBLE);
        // Click handling is registered on both arrows and on swatches 1, 2, 3, 5 and 6. IVcolor4
        // gets no listener, so taps on it never reach onClick.
        leftNav.setOnClickListener(ColoursFragment.this);
        rightNav.setOnClickListener(ColoursFragment.this);
        IVcolor1.setOnClickListener(ColoursFragment.this);
        IVcolor2.setOnClickListener(ColoursFragment.this);
        IVcolor3.setOnClickListener(ColoursFragment.this);
        IVcolor5.setOnClickListener(ColoursFragment.this);
        IVcolor6.setOnClickListener(ColoursFragment.this);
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
    public void onDetach() {
        super.onDetach();
     }

    public interface OnFragmentInteractionListener {
     }

    /**
     * Dispatches on the clicked view's id. Arrow branches first move currentImage and then repaint
     * from it. Swatch branches repaint directly and then store the matching index, so a later
     * arrow step continues from the tapped colour. Example: tap the second swatch, which sets 3
     * (tungsten silver); then press right, which gives 4 (pearl white).
     */
    @Override
    public void onClick(View v){
        switch (v.getId())
        {
            case R.id.leftarrow:
                // Wraps backwards. Stepping left from 0 lands on 4 rather than going negative,
                // since Java's % would leave -1 negative.
                if (currentImage == 0) {
                    currentImage = 4;
                } else {
                    currentImage--;
                    // Reached only from 1 to 4, so the decremented value is already in 0 to 3 and
                    // the modulo leaves it unchanged. Example: 3 becomes 2, and 2 % 5 is still 2.
                    currentImage = currentImage % numImages;
                    Log.i("Colors", "" + currentImage);
                }
                // Each case rewrites the car image, five labels and five swatch backgrounds
                // together, so the screen always reflects exactly one colour regardless of what
                // was shown before.
                switch (currentImage)
                {
                    case 0:
                        // Urban Bronze
                        carImageView.setImageResource(R.drawable.bronze_colour);
                        color1.setVisibility(View.GONE);
                        color2.setVisibility(View.GONE);
                        color3.setVisibility(View.GONE);
                        color4.setVisibility(View.GONE);
                        color5.setVisibility(View.GONE);
                        color6.setVisibility(View.VISIBLE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                        IVcolor5.setBackgroundResource(R.drawable.skygray);
                        IVcolor6.setBackgroundResource(R.drawable.ub_selected);
                    break;
                    case 1:
                        //Arizona Blue
                        carImageView.setImageResource(R.drawable.color_arizonablue);
                        color1.setVisibility(View.VISIBLE);
                        color2.setVisibility(View.GONE);
                        color3.setVisibility(View.GONE);
                        color5.setVisibility(View.GONE);
                        color6.setVisibility(View.GONE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue_selected);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                        IVcolor5.setBackgroundResource(R.drawable.skygray);
                        IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
                  break;
                    case 2:
                        //Gray
                        carImageView.setImageResource(R.drawable.color_sky_gray);
                        color1.setVisibility(View.GONE);
                        color2.setVisibility(View.GONE);
                        color3.setVisibility(View.GONE);
                        color5.setVisibility(View.VISIBLE);
                        color6.setVisibility(View.GONE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                        IVcolor5.setBackgroundResource(R.drawable.skygray_selected);
                        IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
                  break;
                    case 3:
                        // Tungsten Silver
                        carImageView.setImageResource(R.drawable.color_tungstensilver);
                        color1.setVisibility(View.GONE);
                        color2.setVisibility(View.VISIBLE);
                        color3.setVisibility(View.GONE);
                        color5.setVisibility(View.GONE);
                        color6.setVisibility(View.GONE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver_selected);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                        IVcolor5.setBackgroundResource(R.drawable.skygray);
                        IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
                    break;
                    case 4:
                        // Pearl White
                        carImageView.setImageResource(R.drawable.color_pearlwhite);
                        color1.setVisibility(View.GONE);
                        color2.setVisibility(View.GONE);
                        color3.setVisibility(View.VISIBLE);
                        color5.setVisibility(View.GONE);
                        color6.setVisibility(View.GONE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite_selected);
                        IVcolor5.setBackgroundResource(R.drawable.skygray);
                        IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
                  break;
                    // Only reached if currentImage falls outside 0 to 4. It redraws the bronze
                    // state without resetting the index itself.
                    default:
                        // Urban Bronze
                        carImageView.setImageResource(R.drawable.bronze_colour);
                        color1.setVisibility(View.GONE);
                        color2.setVisibility(View.GONE);
                        color3.setVisibility(View.GONE);
                        color5.setVisibility(View.GONE);
                        color6.setVisibility(View.VISIBLE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                        IVcolor5.setBackgroundResource(R.drawable.skygray);
                        IVcolor6.setBackgroundResource(R.drawable.ub_selected);
              break;
                }
            break;
            case R.id.rightarrow:
                // Wraps forwards. Stepping right from 4 returns to 0, so the carousel cycles
                // 0→1→2→3→4→0.
                if (currentImage == 4) {
                    currentImage = 0;
                } else {
                    currentImage++;
                    // Reached only from 0 to 3, so the incremented value is at most 4 and the
                    // modulo leaves it unchanged. Example: 4 % 5 is 4.
                    currentImage = currentImage % numImages;
                    Log.i("Colors", "" + currentImage);
                }
                // This switch is identical case by case to the left-arrow one. A change to one
                // colour's appearance has to be made in both, and in the matching swatch branch
                // below.
                switch (currentImage)
                {
                    case 0:
                        // Urban Bronze
                        carImageView.setImageResource(R.drawable.bronze_colour);
                        color1.setVisibility(View.GONE);
                        color2.setVisibility(View.GONE);
                        color3.setVisibility(View.GONE);
                        color5.setVisibility(View.GONE);
                        color6.setVisibility(View.VISIBLE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                        IVcolor5.setBackgroundResource(R.drawable.skygray);
                        IVcolor6.setBackgroundResource(R.drawable.ub_selected);
                        break;
                    case 1:
                        //Arizona Blue
                        carImageView.setImageResource(R.drawable.color_arizonablue);
                        color1.setVisibility(View.VISIBLE);
                        color2.setVisibility(View.GONE);
                        color3.setVisibility(View.GONE);
                        color5.setVisibility(View.GONE);
                        color6.setVisibility(View.GONE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue_selected);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                        IVcolor5.setBackgroundResource(R.drawable.skygray);
                        IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
                        break;
                    case 2:
                        //Gray
                        carImageView.setImageResource(R.drawable.color_sky_gray);
                        color1.setVisibility(View.GONE);
                        color2.setVisibility(View.GONE);
                        color3.setVisibility(View.GONE);
                        color5.setVisibility(View.VISIBLE);
                        color6.setVisibility(View.GONE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                        IVcolor5.setBackgroundResource(R.drawable.skygray_selected);
                        IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
                        break;
                        case 3:
                        // Tungsten Silver
                        carImageView.setImageResource(R.drawable.color_tungstensilver);
                        color1.setVisibility(View.GONE);
                        color2.setVisibility(View.VISIBLE);
                        color3.setVisibility(View.GONE);
                        color5.setVisibility(View.GONE);
                        color6.setVisibility(View.GONE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver_selected);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                        IVcolor5.setBackgroundResource(R.drawable.skygray);
                        IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
                        break;
                        case 4:
                        // Pearl White
                        carImageView.setImageResource(R.drawable.color_pearlwhite);
                        color1.setVisibility(View.GONE);
                        color2.setVisibility(View.GONE);
                        color3.setVisibility(View.VISIBLE);
                        color5.setVisibility(View.GONE);
                        color6.setVisibility(View.GONE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite_selected);
                        IVcolor5.setBackgroundResource(R.drawable.skygray);
                        IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
                        break;
                    default:
                        // Urban Bronze
                        carImageView.setImageResource(R.drawable.bronze_colour);
                        color1.setVisibility(View.GONE);
                        color2.setVisibility(View.GONE);
                        color3.setVisibility(View.GONE);
                        color5.setVisibility(View.GONE);
                        color6.setVisibility(View.VISIBLE);
                        IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                        IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                        IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                        IVcolor5.setBackgroundResource(R.drawable.skygray);
                        IVcolor6.setBackgroundResource(R.drawable.ub_selected);
                        break;
                }
             break;
            // Swatch branches do not consult currentImage. Each one sets the index to its colour's
            // carousel position so the arrows stay in step.
            case R.id.first_colorIV:
                carImageView.setImageResource(R.drawable.color_arizonablue);
                // Arizona blue is carousel position 1, even though it is the first swatch.
                currentImage=1;
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.GONE);
                color3.setVisibility(View.GONE);
                color5.setVisibility(View.GONE);
                color6.setVisibility(View.GONE);
                IVcolor1.setBackgroundResource(R.drawable.arizonablue_selected);
                IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                IVcolor5.setBackgroundResource(R.drawable.skygray);
                IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
             break;
            case R.id.second_colorIV:
                carImageView.setImageResource(R.drawable.color_tungstensilver);
                // Tungsten silver is carousel position 3, so its swatch and the left-arrow path
                // from pearl white (4) lead to the same state.
                currentImage=3;
                color1.setVisibility(View.GONE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.GONE);
                color5.setVisibility(View.GONE);
                color6.setVisibility(View.GONE);
                IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                IVcolor2.setBackgroundResource(R.drawable.tungstensilver_selected);
                IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                IVcolor5.setBackgroundResource(R.drawable.skygray);
                IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
                break;
            case R.id.third_colorIV:
                carImageView.setImageResource(R.drawable.color_pearlwhite);
                // Pearl white is the last carousel position, so a right arrow from here wraps to
                // bronze.
                currentImage=4;

                color1.setVisibility(View.GONE);
                color2.setVisibility(View.GONE);
                color3.setVisibility(View.VISIBLE);
                color5.setVisibility(View.GONE);
                color6.setVisibility(View.GONE);
                IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                IVcolor3.setBackgroundResource(R.drawable.pearlwhite_selected);
                IVcolor5.setBackgroundResource(R.drawable.skygray);
                IVcolor6.setBackgroundResource(R.drawable.urbanbronze);
                break;

            case R.id.fifth_colorIV:
                // The fifth swatch maps to position 2 (sky gray). Here the index is set before the
                // image, unlike the other swatch branches, but the order has no effect because
                // nothing reads it in between.
                currentImage=2;
                carImageView.setImageResource(R.drawable.color_sky_gray);

                color1.setVisibility(View.GONE);
                color2.setVisibility(View.GONE);
                color3.setVisibility(View.GONE);
                color5.setVisibility(View.VISIBLE);
                color6.setVisibility(View.GONE);
                IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                IVcolor5.setBackgroundResource(R.drawable.skygray_selected);
                IVcolor6.setBackgroundResource(R.drawable.urbanbronze);

                break;
            case R.id.six_colorIV:
                carImageView.setImageResource(R.drawable.bronze_colour);
                // Bronze is position 0, the same state the fragment starts in.
                currentImage=0;
                color1.setVisibility(View.GONE);
                color2.setVisibility(View.GONE);
                color3.setVisibility(View.GONE);
                color5.setVisibility(View.GONE);
                color6.setVisibility(View.VISIBLE);
                IVcolor1.setBackgroundResource(R.drawable.arizonablue);
                IVcolor2.setBackgroundResource(R.drawable.tungstensilver);
                IVcolor3.setBackgroundResource(R.drawable.pearlwhite);
                IVcolor5.setBackgroundResource(R.drawable.skygray);
                IVcolor6.setBackgroundResource(R.drawable.ub_selected);
                break;
        }
    }
}
