/*
 * Feeds a ListView with media review rows, each showing an uppercased title, a description and an
 * icon chosen by matching the title against a fixed set of publication names. getView inflates the
 * row layout only when no recycled view is offered, caches its four child views in a ViewHolder
 * stored as the view's tag, then rebinds the text, the icon and a click listener on every call.
 * Tapping the read-more text checks connectivity through UtilSettings. When offline it shows an
 * error dialog; when online it replaces the activity's container with a MediaReviewWebView
 * fragment that carries the row's link.
 */
package com.peldera.tatahexa.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldera.tatahexa.Model.MediaReviewsModel;
import com.peldera.tatahexa.NewsMediaSection.MediaReviewWebView;
import com.peldera.tatahexa.R;
import com.peldera.tatahexa.Utils.UtilSettings;

import java.util.ArrayList;

public class MediaReviewAdapter extends BaseAdapter {
    Context context;
    /**
     * Backing list read by index in getCount and getView; the adapter keeps the caller's list
     * object rather than a copy, so later changes to it appear once the list view is told to
     * refresh.
     */
    ArrayList<MediaReviewsModel> mediaReviewList;
    /**
     * Link of the row most recently tapped while online. Every row's click listener writes it just
     * before packing it into the fragment's arguments, so it is shared across rows rather than
     * held per row.
     */
    String weblink = null;

    /**
     * The context must be an Activity, because the click handler shows a dialog with it and casts
     * it to one for the fragment manager.
     */
    public MediaReviewAdapter(ArrayList<MediaReviewsModel> mediaReviewList,Context context)
    {
        this.mediaReviewList = mediaReviewList;
        this.context=context;

    }
    @Override
    public int getCount() {
        // The row count is the list size, so an empty list shows no rows.
        return mediaReviewList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its ViewHolder as its tag, so inflation and the
        // findViewById lookups run only for new rows. The cast in the else branch holds only
        // because every row this adapter hands out was built here.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params while leaving the attaching to the ListView.
            convertView = inflater.inflate(
                    R.layout.row_layout_media_reviews, parent,false);

            holder = new ViewHolder();

            holder.titletx=(TextView)convertView.findViewById(R.id.txt_title_media_reviews);
            holder.description=(TextView) convertView.findViewById(R.id.txt_description_media_reviews);
            holder.readmore = (TextView) convertView.findViewById(R.id.txt_read_more);
            holder.id_img_icons = (ImageView) convertView.findViewById(R.id.id_img_icons);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The title is shown uppercased in the default locale, so "Team BHP" becomes "TEAM BHP",
        // while the icon match below uses the title as stored.
        holder.titletx.setText(mediaReviewList.get(position).getTitle().toUpperCase());
        holder.description.setText(mediaReviewList.get(position).getDescription());

        String name = mediaReviewList.get(position).getTitle();
        // Each comparison is against the whole string and ignores case, so "team bhp" still picks
        // ic_team_bhp, and "The Hindu" never matches "The Hindu Business Line". Every branch sets
        // VISIBLE as well as the image because a recycled row may arrive with its icon hidden by
        // an earlier unmatched title.
        try
        {
            //=======================ASSIGN ICONS TO TITLE IN MEDIA REVIEW LIST===========================//
            if (name.equalsIgnoreCase("Team BHP"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_team_bhp);
            }
            else if (name.equalsIgnoreCase("Autocar India"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_autocar_india);
            }
            else if (name.equalsIgnoreCase("Zigwheels"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_zigwheels);
            }
            else if (name.equalsIgnoreCase("Evo India"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_evo_india);
            }
            else if (name.equalsIgnoreCase("NDTV-Car and Bike show"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_ndtv_car_bike);
            }
            else if (name.equalsIgnoreCase("Cardekho"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_cardekho);
            }
            else if (name.equalsIgnoreCase("Carwale"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_carwale);
            }
            else if (name.equalsIgnoreCase("Cartrade"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_cartrade);
            }
            else if (name.equalsIgnoreCase("MotorOctane"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_motor_octane);
            }
            else if (name.equalsIgnoreCase("Rushlane"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_rush_lance);
            }
            else if (name.equalsIgnoreCase("Autoportal"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_auto_portal);
            }
            else if (name.equalsIgnoreCase("Motorscribes"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_mptor_scribes);
            }
            else if (name.equalsIgnoreCase("Overdrive"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_overdrive);
            }
            else if (name.equalsIgnoreCase("The Hindu Business Line"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_business_line);
            }
            else if (name.equalsIgnoreCase("Auto Today"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_auto_today);
            }
            else if (name.equalsIgnoreCase("BBC TopGear India"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_topgear);
            }
            else if (name.equalsIgnoreCase("Motoring World"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_motoring_world);
            }
            else if (name.equalsIgnoreCase("AutoX"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_autox);
            }
            else if (name.equalsIgnoreCase("PTI"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_pti);
            }
            else if (name.equalsIgnoreCase("Express Drives"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_express_drive);
            }
            else if (name.equalsIgnoreCase("The Hindu"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_the_hindu);
            }
            else if (name.equalsIgnoreCase("Dainik Jagran"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_jagran_auto);
            }
            else if (name.equalsIgnoreCase("ET Auto"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_et_auto);
            }
            else if (name.equalsIgnoreCase("Stuff"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_stuff);
            }
            else if (name.equalsIgnoreCase("Indian Autos Blog"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_india_autos_blog);
            }
            else if (name.equalsIgnoreCase("Motoroids(Midday)"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_motoroids);
            }
            else if (name.equalsIgnoreCase("Flywheel"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_flywheelsw);
            }
            else if (name.equalsIgnoreCase("Motorworld India"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_motorworld_india);
            }
            else if (name.equalsIgnoreCase("Motor Trend"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_motor_trend);
            }
            else if (name.equalsIgnoreCase("Carblog India"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_carblog_india);
            }
            else if (name.equalsIgnoreCase("OnCars"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_oncars);
            }
            else if (name.equalsIgnoreCase("News18"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_news18);
            }
            else if (name.equalsIgnoreCase("Deccan Chronicle"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_deccan_chronicle);
            }
            else if (name.equalsIgnoreCase("Autoblog India"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_autoblog_india);
            }
            else if (name.equalsIgnoreCase("Digit"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_digit);
            }
            else if (name.equalsIgnoreCase("Drivespark"))
            {
                holder.id_img_icons.setVisibility(View.VISIBLE);
                holder.id_img_icons.setImageResource(R.drawable.ic_drives_sparks);
            }
            else
            {
                // INVISIBLE rather than GONE keeps the icon's space in the row layout while
                // showing nothing.
                holder.id_img_icons.setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e)
        {
            // Any exception raised while choosing the icon is printed and swallowed, so binding
            // continues and the row still gets its click listener.
            e.printStackTrace();
        }
        // A new listener is set on every bind and replaces the one a recycled row held, so the
        // captured final position always matches the row now on screen.
        holder.readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // An offline tap only shows the dialog: the link is not read and the fragment
                // container is left as it is.
                if (!UtilSettings.isConnectingToInternet(context))
                {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setTitle("Internet Error");
                    alertDialogBuilder
                            .setMessage("Please Check the Internet Connectivity")
                            .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                // The OK handler does nothing because the dialog's button
                                // dismisses the dialog on its own.
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                else
                {
                    // The link is read when the user taps, not when the row is bound, so it
                    // reflects the list's contents at that moment.
                    weblink = mediaReviewList.get(position).getLink();
                    MediaReviewWebView newsMedia = new MediaReviewWebView();

                    // The framework FragmentManager is used, so MediaReviewWebView must be a
                    // framework Fragment; it receives the link in its arguments under the key
                    // "weblink".
                    FragmentManager fragManager = ((Activity) context).getFragmentManager();
                    Bundle b = new Bundle();
                    b.putString("weblink", weblink);
                    newsMedia.setArguments(b);

                    // replace removes whatever fragment occupies container_body and shows the web
                    // view fragment; commit schedules the change on the main thread rather than
                    // running it at once.
                    fragManager.beginTransaction().replace(R.id.container_body, newsMedia).commit();
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the four child views found once per inflated row, so rebinding a row skips the
     * findViewById lookups.
     */
    private class ViewHolder
    {
        TextView titletx,description,readmore;
        ImageView id_img_icons;
    }
}
