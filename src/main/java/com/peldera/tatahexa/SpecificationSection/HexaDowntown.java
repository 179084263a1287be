/*
 * Shows a scrolling specification page inside ActivityMain, with a column of dot indicators that
 * follow which section heading is on screen, and a button that opens a PDF brochure. onCreate
 * adjusts the host activity's shared static views and a global flag. onCreateView binds the views,
 * sets fonts and registers a scroll listener and a click handler. onDestroyView unregisters that
 * listener. A download tap checks the storage permission, copies the brochure out of the app
 * assets into external storage if it is not already there, then hands the file to any PDF viewer
 * through an ACTION_VIEW intent.
 */
package com.peldera.tatahexa.SpecificationSection;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Common.CommonMethods;
import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HexaDowntown extends Fragment {
    /**
     * firstzero through ninth are the dot indicators; the scroll listener swaps each between the
     * dots and dots_select drawables.
     */
    private ImageView firstzero, first, second, third, fourth, fifth,sixth,seventh,eighth,ninth,imageView241;
    private ImageView download_downtown;
    /**
     * Bold section headings; whether each is on screen decides which dot is highlighted.
     */
    private TextView firstTV, secondTV, thirdTv, fourthTv, fifthTV,SixthTV,SeventhTV,EightTV,Hexa_DowntownText,ninthTV;
    private TextView fifthTV2;
    private ActivityMain parentActivity;
    /**
     * Body text under the headings, set in the regular font rather than bold.
     */
    private TextView firstTV2, secondTV2, thirdTv2, fourthTv2, SixthTV2, SeventhTV2, EightTV2, ninthTV2, firstTV21, firstTV0;
    private TextView hexadowntwon_des,interiorTV,exteriorTv;
    View parentView;
    Animation anim;
    private ScrollView comfort_Scrollview;
    /**
     * Kept in a field so onDestroyView can remove the same instance that onCreateView added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Passes no arguments Bundle, so all content comes from the layout and string resources.
     */
    public static HexaDowntown newInstance() {
        HexaDowntown fragment = new HexaDowntown();
        return fragment;
    }

    public HexaDowntown() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads static views of ActivityMain, so they must already be set before this fragment is
        // created, or these calls throw.
        ActivityMain.tatahexa_logo.setVisibility(View.GONE);
        ActivityMain.tata_logo.setVisibility(View.GONE);
        ActivityMain.knowmore_logo.setVisibility(View.GONE);
        // Resets a flag shared through GlobalVariables to 0 each time this page is created.
        GlobalVariables.DiscoverDunmmyTVopen=0;
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
    }



    @Override
    public void onResume() {
        super.onResume();

        // Reports a screen view to the analytics tracker on every resume, so returning to this
        // page counts again.
        ActivityMain.mTracker.setScreenName("Hexa Downtown Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        parentView = inflater.inflate(R.layout.dwontown, container, false);
        // The cast throws if this fragment is hosted by any activity other than ActivityMain.
        parentActivity = (ActivityMain) getActivity();
        comfort_Scrollview = (ScrollView) parentView.findViewById(R.id.comfort_scrollview);
        firstTV0 = (TextView) parentView.findViewById(R.id.firstTV0);
        firstTV = (TextView) parentView.findViewById(R.id.firstTV);
        secondTV = (TextView) parentView.findViewById(R.id.secondTV);
        thirdTv = (TextView) parentView.findViewById(R.id.thirdTV);
        fourthTv = (TextView) parentView.findViewById(R.id.fourthTV);
        fifthTV = (TextView) parentView.findViewById(R.id.fifthTV);
        SixthTV = (TextView) parentView.findViewById(R.id.sixthTV);
        SeventhTV = (TextView) parentView.findViewById(R.id.seventhTV);
        EightTV = (TextView) parentView.findViewById(R.id.eightTV);
        ninthTV = (TextView) parentView.findViewById(R.id.ninthTV);
        // onCreateView runs again when the fragment comes back from the back stack while onCreate
        // does not, so the background is set here as well.
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
        interiorTV = (TextView) parentView.findViewById(R.id.tv_interior);
        exteriorTv = (TextView) parentView.findViewById(R.id.tv_exterior);
        hexadowntwon_des = (TextView) parentView.findViewById(R.id.hexadowntwon_des);
        firstTV21 = (TextView) parentView.findViewById(R.id.firstTV21);
        firstTV2 = (TextView) parentView.findViewById(R.id.firstTV2);
        secondTV2 = (TextView) parentView.findViewById(R.id.secondTV2);
        thirdTv2 = (TextView) parentView.findViewById(R.id.thirdTV2);
        fourthTv2 = (TextView) parentView.findViewById(R.id.fourthTV2);
        fifthTV2 = (TextView) parentView.findViewById(R.id.fifthTV2);
        SixthTV2 = (TextView) parentView.findViewById(R.id.sixthTV2);
        SeventhTV2 = (TextView) parentView.findViewById(R.id.seventhTV2);
        EightTV2 = (TextView) parentView.findViewById(R.id.eightTV2);
        ninthTV2 = (TextView) parentView.findViewById(R.id.ninthTV2);
        Hexa_DowntownText = (TextView) parentView.findViewById(R.id.Hexa_DowntownText);
        // The single-argument Html.fromHtml is used up to API 23; FROM_HTML_MODE_COMPACT only
        // exists from API 24.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            fifthTV2.setText(Html.fromHtml(getResources().getString(R.string.urban_lifestyle)));
        } else {
            fifthTV2.setText(Html.fromHtml(getResources().getString(R.string.urban_lifestyle), Html.FROM_HTML_MODE_COMPACT));
        }
        anim = AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);
        // Headings get the bold face and body texts the regular one.
        CommonMethods.setTextViewFontBold(getActivity(), firstTV0);
        CommonMethods.setTextViewFontBold(getActivity(), firstTV);
        CommonMethods.setTextViewFontBold(getActivity(), secondTV);
        CommonMethods.setTextViewFontBold(getActivity(), thirdTv);
        CommonMethods.setTextViewFontBold(getActivity(), fourthTv);
        CommonMethods.setTextViewFontBold(getActivity(), fifthTV);
        CommonMethods.setTextViewFontBold(getActivity(), SixthTV);
        CommonMethods.setTextViewFontBold(getActivity(), SeventhTV);
        CommonMethods.setTextViewFontBold(getActivity(), EightTV);
        CommonMethods.setTextViewFontBold(getActivity(), ninthTV);


        CommonMethods.setTextViewFont(getActivity(), Hexa_DowntownText);

        CommonMethods.setTextViewFont(getActivity(), firstTV21);
        CommonMethods.setTextViewFont(getActivity(), firstTV2);
        CommonMethods.setTextViewFont(getActivity(), secondTV2);
        CommonMethods.setTextViewFont(getActivity(), thirdTv2);
        CommonMethods.setTextViewFont(getActivity(), fourthTv2);
        CommonMethods.setTextViewFont(getActivity(), fifthTV2);
        CommonMethods.setTextViewFont(getActivity(), SixthTV2);
        CommonMethods.setTextViewFont(getActivity(), SeventhTV2);
        CommonMethods.setTextViewFont(getActivity(), EightTV2);
        CommonMethods.setTextViewFont(getActivity(), ninthTV2);
        CommonMethods.setTextViewFontBold(getActivity(), interiorTV);
        CommonMethods.setTextViewFontBold(getActivity(), exteriorTv);



        firstzero = (ImageView) parentView.findViewById(R.id.firstzero);
        first = (ImageView) parentView.findViewById(R.id.imageView17);
        second = (ImageView) parentView.findViewById(R.id.imageView18);
        third = (ImageView) parentView.findViewById(R.id.imageView19);
        fourth = (ImageView) parentView.findViewById(R.id.imageView20);
        fifth = (ImageView) parentView.findViewById(R.id.imageView21);
        download_downtown = (ImageView) parentView.findViewById(R.id.download_downtown);
        sixth = (ImageView) parentView.findViewById(R.id.imageView22);
        seventh = (ImageView) parentView.findViewById(R.id.imageView23);
        eighth = (ImageView) parentView.findViewById(R.id.imageView24);
        ninth = (ImageView) parentView.findViewById(R.id.imageView241);


        // The blocks run top to bottom and later ones overwrite earlier ones, so when several
        // headings are on screen the lowest wins. Example: with firstTV and secondTV both visible,
        // the first block selects first, then the next block resets first to dots and selects
        // second. A dot is cleared when neither its heading nor the next one is visible.
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Rect scrollBounds = new Rect();
                comfort_Scrollview.getHitRect(scrollBounds);
                // getLocalVisibleRect returns true while any part of the heading is on screen.
                if (firstTV0.getLocalVisibleRect(scrollBounds)) {

                    firstzero.setImageResource(R.drawable.dots_select);
                } else {
                    if (!firstTV.getLocalVisibleRect(scrollBounds)) {
                        firstzero.setImageResource(R.drawable.dots);
                    }
                }

                if (firstTV.getLocalVisibleRect(scrollBounds)) {
                    firstzero.setImageResource(R.drawable.dots);
                    first.setImageResource(R.drawable.dots_select);


                } else {
                    if (!secondTV.getLocalVisibleRect(scrollBounds)) {
                        first.setImageResource(R.drawable.dots);
                    }
                }

                if (secondTV.getLocalVisibleRect(scrollBounds)) {
                    first.setImageResource(R.drawable.dots);
                    second.setImageResource(R.drawable.dots_select);

                } else {
                    if (!thirdTv.getLocalVisibleRect(scrollBounds)) {
                        second.setImageResource(R.drawable.dots);
                    }
                }

                if (thirdTv.getLocalVisibleRect(scrollBounds)) {
                    second.setImageResource(R.drawable.dots);
                    third.setImageResource(R.drawable.dots_select);

                } else {
                    if (!fourthTv.getLocalVisibleRect(scrollBounds)) {
                        third.setImageResource(R.drawable.dots);
                    }
                }

                if (fourthTv.getLocalVisibleRect(scrollBounds)) {
                    third.setImageResource(R.drawable.dots);
                    fourth.setImageResource(R.drawable.dots_select);

                } else {
                    if (!fifthTV.getLocalVisibleRect(scrollBounds)) {
                        fourth.setImageResource(R.drawable.dots);
                    }
                }

                if (fifthTV.getLocalVisibleRect(scrollBounds)) {
                    fourth.setImageResource(R.drawable.dots);
                    fifth.setImageResource(R.drawable.dots_select);

                } else {
                    if (!SixthTV.getLocalVisibleRect(scrollBounds)) {
                        fifth.setImageResource(R.drawable.dots);
                    }
                }

                // Unlike the other blocks, the sixth dot is reset whenever SixthTV is off screen,
                // without checking SeventhTV.
                if (SixthTV.getLocalVisibleRect(scrollBounds)) {

                    fifth.setImageResource(R.drawable.dots);
                    sixth.setImageResource(R.drawable.dots_select);
                } else {
                    sixth.setImageResource(R.drawable.dots);
                }

                if (SeventhTV.getLocalVisibleRect(scrollBounds)) {
                    sixth.setImageResource(R.drawable.dots);
                    seventh.setImageResource(R.drawable.dots_select);

                } else {
                    if (!EightTV.getLocalVisibleRect(scrollBounds)) {

                        seventh.setImageResource(R.drawable.dots);

                    }
                }

                // EightTV drives the ninth field (imageView241) and ninthTV drives eighth
                // (imageView24). A visible EightTV also clears the seventh dot.
                if (EightTV.getLocalVisibleRect(scrollBounds)) {

                    seventh.setImageResource(R.drawable.dots);
                    ninth.setImageResource(R.drawable.dots_select);
                } else {
                    if (!ninthTV.getLocalVisibleRect(scrollBounds)) {
                        ninth.setImageResource(R.drawable.dots);
                    }
                }
                if (ninthTV.getLocalVisibleRect(scrollBounds)) {
                    ninth.setImageResource(R.drawable.dots);
                    eighth.setImageResource(R.drawable.dots_select);

                } else {
                    eighth.setImageResource(R.drawable.dots);

                }


            }
        };
        // Registered on the scroll view's tree observer, so it fires for every scroll position
        // change, not only once scrolling ends.
        comfort_Scrollview.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        download_downtown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download button only opens the brochure; it does not show the dots or move
                // the scroll position.
                performDownload();
            }
        });

        return parentView;
    }

    public interface OnFragmentInteractionListener {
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
        // Without removal the observer would keep calling back into views of a destroyed layout.
        comfort_Scrollview.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Request code sent with the storage permission request; the result handler does not compare
     * against it.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores the request code. On denial it asks again at once. On grant it does nothing, so
        // the user must tap download again. An empty result array, as from a cancelled dialog, is
        // ignored.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    public void performDownload() {

        // Without write permission the method only requests it and returns; the copy and open
        // steps wait for a later tap.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

        } else {
            // Copy the brochure out of the assets only on first use
            if (!new File(Environment.getExternalStorageDirectory() + "/Hexa_Downtown_Brochure.pdf").exists()) {
                CopyAssetsbrochure();
            }


            // Built again after the copy. If the copy failed the file is absent and the viewer
            // gets a path to nothing.
            File file = new File(Environment.getExternalStorageDirectory() + "/Hexa_Downtown_Brochure.pdf");
            Uri path = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK lets the viewer start in its own task; CLEAR_TOP clears activities above it
            // if it is already running.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Catches the exception thrown when no installed app handles application/pdf, and
            // shows a toast instead of crashing.
            try {
                getActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "No Pdf Viewer", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void CopyAssetsbrochure(){
        AssetManager assetManager = getActivity().getAssets();
        String[] files = null;
        try{
            // Lists only the top level of the assets folder; a brochure in a subfolder would not
            // be found.
            files = assetManager.list("");
        }catch(IOException e){
            Log.e("tag", e.getMessage());
        }
        for(int i = 0; i < files.length; i++){
            String fileName = files[i];
            // Matched case-insensitively, but the output keeps the asset's own spelling, while
            // performDownload checks the exact name Hexa_Downtown_Brochure.pdf.
            if(fileName.equalsIgnoreCase("Hexa_Downtown_Brochure.pdf")) {
                InputStream in = null;
                OutputStream out = null;
                try{
                    in = assetManager.open(files[i]);
                    // FileOutputStream truncates any existing file of that name before writing.
                    out = new FileOutputStream(Environment.getExternalStorageDirectory()+"/" + files[i]);
                    copyFile(in, out);
                    in.close();
                    out.flush();
                    out.close();
                    // Stops after the first successful copy, so a second asset matching
                    // case-insensitively is not written.
                    break;
                }catch(Exception e){
                    Log.e("tag", e.getMessage());
                    // a part-copied brochure would never be copied again
                    try{
                        if(in != null) in.close();
                        if(out != null) out.close();
                    }catch(IOException ignored){
                    }
                    // Deleting the partial file lets the exists() check in performDownload trigger
                    // a fresh copy next time.
                    new File(Environment.getExternalStorageDirectory()+"/" + files[i]).delete();
                }
            }
        }
    }
    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read. A 2500-byte
     * asset goes out as 1024, 1024 and 452. Neither stream is closed here; the caller closes both.
     */
    private void copyFile(InputStream in, OutputStream out)
            throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

}
