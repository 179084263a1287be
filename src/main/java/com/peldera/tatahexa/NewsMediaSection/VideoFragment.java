/*
 * Shows a scrolling page of video thumbnails whose twelve play buttons each open a fixed YouTube
 * video, first through the YouTube app's URI scheme and then through a web URL. On creation it
 * hides three logos and changes the menu background, reaching them through static fields of
 * ActivityMain; on each resume it reports a screen view through the tracker held in the same way.
 * onCreateView binds the views, sends every button tap to onClick, and registers a scroll listener
 * that lights one indicator dot per visible section. onDestroyView removes that same listener, so
 * it only runs while this fragment's view hierarchy exists.
 */
package com.peldera.tatahexa.NewsMediaSection;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.R;

public class VideoFragment extends Fragment implements View.OnClickListener {
    private View parentView;
    /**
     * Kept as a field so onDestroyView can reach the same view's tree observer to unregister the
     * listener.
     */
    private ScrollView comfort_Scrollview;
    /**
     * Stored rather than created inline because removal needs the exact instance that was added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * play1 to play12 are the tap targets handled in onClick; second to seven are the indicator
     * dots the scroll listener switches between the selected and plain drawables.
     */
    private ImageView play1, play2, play3, play4, play5, play6, play7, play8, play9, play10, play11, play12,
            first, second, third, fourth, five, six, seven, eight, nine, ten, eleven, twelve;

    /**
     * secondTv to sevenTv mark where each section begins; the scroll listener pairs each one with
     * the dot of the same name and checks whether it is on screen.
     */
    private TextView firstTV, secondTv, thirdTv, fourthTv, fiveTv, sixTv, sevenTv, eightTv, nineTv, tenTv, elevenTv, twelveTv;
    /**
     * Takes no arguments and attaches no bundle, so it builds the same state as calling the
     * constructor directly.
     */
    public static VideoFragment newInstance() {
        VideoFragment fragment = new VideoFragment();
        return fragment;
    }

    public VideoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These static views belong to the host activity and must already be set there, or the
        // call throws NullPointerException; nothing in this class makes them visible again.
        ActivityMain.knowmore_logo.setVisibility(View.INVISIBLE);
        ActivityMain.tatahexa_logo.setVisibility(View.INVISIBLE);
        ActivityMain.tata_logo.setVisibility(View.INVISIBLE);
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Report the screen name to Google Analytics
        ActivityMain.mTracker.setScreenName("Video Screen");
        // The screen name is set on the shared tracker before the hit is built, so the hit carries
        // it; this runs on every resume, so each return to the fragment counts as a new view.
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private ActivityMain parentActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_gallery_video, container, false);
        // The cast throws ClassCastException unless the host is ActivityMain.
        parentActivity = (ActivityMain) getActivity();
        // Every lookup below assumes the id exists in fragment_gallery_video; a missing id yields
        // null, and the later setOnClickListener or listener code would then throw.
        comfort_Scrollview = (ScrollView) parentView.findViewById(R.id.comfort_scrollview);
        play1 = (ImageView) parentView.findViewById(R.id.play_first);
        play2 = (ImageView) parentView.findViewById(R.id.play_second);
        play3 = (ImageView) parentView.findViewById(R.id.play_third);
        play4 = (ImageView) parentView.findViewById(R.id.play_fourth);
        play5 = (ImageView) parentView.findViewById(R.id.play_fifth);
        play6 = (ImageView) parentView.findViewById(R.id.play_six);
        play7 = (ImageView) parentView.findViewById(R.id.play_seven);
        play8 = (ImageView) parentView.findViewById(R.id.play_Eight);
        play9 = (ImageView) parentView.findViewById(R.id.play_nine);
        play10 = (ImageView) parentView.findViewById(R.id.play_ten);
        play11 = (ImageView) parentView.findViewById(R.id.play_One_One);
        play12 = (ImageView) parentView.findViewById(R.id.play_One_two);

        // The ids do not follow one pattern (textView2, textView3, then textview5, 7, 9, 11), so
        // they must match the layout exactly.
        secondTv = (TextView) parentView.findViewById(R.id.textView2);
        thirdTv = (TextView) parentView.findViewById(R.id.textView3);
        fourthTv = (TextView) parentView.findViewById(R.id.textview5);
        fiveTv = (TextView) parentView.findViewById(R.id.textview7);
        sixTv = (TextView) parentView.findViewById(R.id.textview9);
        sevenTv = (TextView) parentView.findViewById(R.id.textview11);

        // Each dot lines up with the text view of the same ordinal above: second with secondTv,
        // through seven with sevenTv.
        second = (ImageView) parentView.findViewById(R.id.imageView01);
        third = (ImageView) parentView.findViewById(R.id.imageView02);
        fourth = (ImageView) parentView.findViewById(R.id.imageView03);
        five = (ImageView) parentView.findViewById(R.id.imageView04);
        six = (ImageView) parentView.findViewById(R.id.imageView05);
        seven = (ImageView) parentView.findViewById(R.id.imageView06);

        // All twelve buttons share this fragment as their listener, and onClick tells them apart
        // by view id.
        play1.setOnClickListener(this);
        play2.setOnClickListener(this);
        play3.setOnClickListener(this);
        play4.setOnClickListener(this);
        play5.setOnClickListener(this);
        play6.setOnClickListener(this);
        play7.setOnClickListener(this);
        play8.setOnClickListener(this);
        play9.setOnClickListener(this);
        play10.setOnClickListener(this);
        play11.setOnClickListener(this);
        play12.setOnClickListener(this);
        // Highlight the indicator dot of the section currently visible in the scroll view
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // getLocalVisibleRect treats its argument as output and overwrites it each time;
                // only the boolean it returns, whether any part of that text view is on screen,
                // decides which dot to show.
                Rect scrollBounds = new Rect();
                comfort_Scrollview.getHitRect(scrollBounds);

                // A dot is cleared only when neither its own section nor the next one is visible;
                // when the next one is visible, the following block clears it instead. Because the
                // blocks run top to bottom, a later visible section resets the earlier dot: with
                // thirdTv, fourthTv and fiveTv all on screen, third is lit then cleared, fourth is
                // lit then cleared, and only five stays selected.
                if (secondTv.getLocalVisibleRect(scrollBounds)) {
                    second.setImageResource(R.drawable.dots_select);
                } else if (!(thirdTv.getLocalVisibleRect(scrollBounds))) {
                    second.setImageResource(R.drawable.dots);

                }

                // With secondTv hidden and thirdTv visible, the first block changes nothing and
                // this block moves the highlight from second to third.
                if (thirdTv.getLocalVisibleRect(scrollBounds)) {
                    second.setImageResource(R.drawable.dots);
                    third.setImageResource(R.drawable.dots_select);

                } else if (!(fourthTv.getLocalVisibleRect(scrollBounds))) {
                    third.setImageResource(R.drawable.dots);

                }
                if (fourthTv.getLocalVisibleRect(scrollBounds)) {
                    third.setImageResource(R.drawable.dots);
                    fourth.setImageResource(R.drawable.dots_select);

                } else if (!(fiveTv.getLocalVisibleRect(scrollBounds))) {
                    fourth.setImageResource(R.drawable.dots);

                }
                if (fiveTv.getLocalVisibleRect(scrollBounds)) {
                    fourth.setImageResource(R.drawable.dots);
                    five.setImageResource(R.drawable.dots_select);

                } else if (!(sixTv.getLocalVisibleRect(scrollBounds))) {
                    five.setImageResource(R.drawable.dots);

                }
                if (sixTv.getLocalVisibleRect(scrollBounds)) {
                    five.setImageResource(R.drawable.dots);
                    six.setImageResource(R.drawable.dots_select);

                } else if (!(sevenTv.getLocalVisibleRect(scrollBounds))) {
                    six.setImageResource(R.drawable.dots);

                }

                // The last section has no following block to clear its dot, so seven is plain
                // whenever sevenTv is off screen.
                if (sevenTv.getLocalVisibleRect(scrollBounds)) {
                    six.setImageResource(R.drawable.dots);
                    seven.setImageResource(R.drawable.dots_select);
                } else {
                    seven.setImageResource(R.drawable.dots);
                }
            }
        };
        // Registered on the scroll view's tree observer, which reports scrolls anywhere in the
        // window's view tree, not only this scroll view.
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
        // Removing the listener here stops it from touching views of a hierarchy that has been
        // torn down; it must be the same scrollListener instance that was added in onCreateView.
        comfort_Scrollview.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // Opens the video in the YouTube app, falling back to the browser
    @Override
    public void onClick(View v) {
        // Every case follows one pattern: an ACTION_VIEW intent with the vnd.youtube scheme, and
        // if no activity handles it, startActivity throws ActivityNotFoundException and the catch
        // opens the same query string over https. The fallback call sits outside any try, so a
        // failure there propagates to the caller.
        switch (v.getId()) {

            // FLAG_ACTIVITY_NEW_TASK is set only on the first attempt; the web fallback intent is
            // started without extra flags.
            case R.id.play_first:
                try {
                    Intent intentYoutube = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=d_uTKtUys24&list=PL4ypvP8guZqgq-2RmV8ioNGWJXSGEVNso"));
                    intentYoutube.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentYoutube);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=d_uTKtUys24&list=PL4ypvP8guZqgq-2RmV8ioNGWJXSGEVNso"));
                    startActivity(intentNew);
                }
                break;

            // This case and the next three use the same list parameter as play_first and add an
            // index parameter to pick the entry.
            case R.id.play_second:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=06y-OrvfmTE&list=PL4ypvP8guZqgq-2RmV8ioNGWJXSGEVNso&index=2"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=06y-OrvfmTE&list=PL4ypvP8guZqgq-2RmV8ioNGWJXSGEVNso&index=2"));
                    startActivity(intentNew1);
                }


                break;

            case R.id.play_third:
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=lsJU9XIeC3c&list=PL4ypvP8guZqgq-2RmV8ioNGWJXSGEVNso&index=3"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=lsJU9XIeC3c&list=PL4ypvP8guZqgq-2RmV8ioNGWJXSGEVNso&index=3"));
                    startActivity(intentNew2);
                }
                break;

            case R.id.play_fourth:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=mYxebjUmJTY&index=4&list=PL4ypvP8guZqgq-2RmV8ioNGWJXSGEVNso"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=mYxebjUmJTY&index=4&list=PL4ypvP8guZqgq-2RmV8ioNGWJXSGEVNso"));
                    startActivity(intentNew3);
                }

                break;

            // Shares the first list parameter, with its own index value in the query string.
            case R.id.play_fifth:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=ZkEfCV7i31M&list=PL4ypvP8guZqgq-2RmV8ioNGWJXSGEVNso&index=22"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew4 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=ZkEfCV7i31M&list=PL4ypvP8guZqgq-2RmV8ioNGWJXSGEVNso&index=22"));
                    startActivity(intentNew4);
                }
                break;

            // From here through play_One_two the intents carry a second list parameter, which
            // differs from the one used by the first five buttons.
            case R.id.play_six:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=nuQbVqNii44&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew6 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=nuQbVqNii44&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5"));
                    startActivity(intentNew6);
                }
                break;

            case R.id.play_seven:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=4MSf8bsuuBI&index=2&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew7 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=4MSf8bsuuBI&index=2&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5"));
                    startActivity(intentNew7);
                }
                break;


            // play_Eight is matched with a capital E, which must match the layout id exactly for
            // this case to run.
            case R.id.play_Eight:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=cDT8mg5g8fY&index=4&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew8 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=cDT8mg5g8fY&index=4&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5"));
                    startActivity(intentNew8);
                }
                break;

            case R.id.play_nine:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=5N0zRP8wu4c&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5&index=5"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew9 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=5N0zRP8wu4c&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5&index=5"));
                    startActivity(intentNew9);
                }
                break;


            case R.id.play_ten:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=4Rf9zLHDTm0&index=6&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew10 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=4Rf9zLHDTm0&index=6&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5"));
                    startActivity(intentNew10);
                }
                break;

            // The two remaining buttons use the play_One_One and play_One_two ids, set on play11
            // and play12 in onCreateView.
            case R.id.play_One_One:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=cEOOF3PA50Q&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5&index=7"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew11 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=cEOOF3PA50Q&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5&index=7"));
                    startActivity(intentNew11);
                }
                break;

            // The last case; an id not listed in this switch falls through without starting
            // anything.
            case R.id.play_One_two:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=fxBz5dBuxNM&index=8&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intentNew12 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=fxBz5dBuxNM&index=8&list=PL4ypvP8guZqgcQr1oVhnrs5ykhB6fD4h5"));
                    startActivity(intentNew12);
                }
                break;
        }
    }

    /**
     * Declares no methods, so implementing it places no requirement on a host activity.
     */
    public interface OnFragmentInteractionListener {
    }


}
