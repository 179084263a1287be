/*
 * Handles GCM intents on the IntentService worker thread and, for ordinary data messages, posts a
 * system notification built from the "title" and "description" extras. Send-error and
 * deleted-message types are accepted but do nothing. sendNotification builds a notification whose
 * tap opens ActivityMain, and after handling, the intent is handed back through
 * GcmBroadcastReceiver.completeWakefulIntent.
 */
package com.peldera.tatahexa.Utils;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.R;

public class GcmIntentService extends IntentService
{
	/**
	 * A fixed id, so each new message replaces the notification already shown instead of adding
	 * another one.
	 */
	public static final int NOTIFICATION_ID = 1;
	NotificationCompat.Builder builder;
	SharedPreferences lSharedPreferences;
	private NotificationManager mNotificationManager;
	String oldRandom = "";
	/**
	 * Read once when the service instance is created. It decides below whether the large
	 * notification icon is set.
	 */
	int currentapiVersion = Build.VERSION.SDK_INT;

	public GcmIntentService()
	{
		super("GcmIntentService");
		Log.i("******GCM Service******", "******Getting GCM Service ******");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		Bundle extras = intent.getExtras();

		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);
		Log.i("******GCM Service******", "******Getting Handling GCM Service ******");

		if (!extras.isEmpty())
		{ // has effect of unparcelling Bundle
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

				// Missing extras give a null title or description, which go straight to the
				// builder; any exception while building or posting is printed and swallowed, so
				// the intent is still completed below.
				try {
					String title = extras.getString("title");
					String description = extras.getString("description");

					sendNotification(title, description);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Reached after every branch of the checks above, including an empty bundle, so each
		// handled intent is completed once.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	

	
	 private void sendNotification(String title, String description) {

	    NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
	    bigPicStyle.setBigContentTitle(title);
	    bigPicStyle.setSummaryText(description);

	    // Decoded on every message, including when the API check below leaves it unused.
	    Bitmap remote_picture = BitmapFactory.decodeResource(getResources(), R.mipmap.tatahexaapplogo);

	    Intent resultIntent = new Intent(this, ActivityMain.class);
	    resultIntent.putExtra("extra", 1);

	    // FLAG_ONE_SHOT lets the tap launch ActivityMain only once, after which the pending intent
	    // is cancelled.
	    PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);

	    NotificationManager notificationManager = (NotificationManager)
	            this.getSystemService(Context.NOTIFICATION_SERVICE);
	    
	    
	    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.newgcm)
				.setContentTitle(title)
				.setContentText(description);
		// The large icon is set only on API 22 and above.
		if (currentapiVersion > Build.VERSION_CODES.LOLLIPOP) {
			mBuilder.setLargeIcon(remote_picture);
		}
		mBuilder.setContentIntent(resultPendingIntent);
		mBuilder.setDefaults(Notification.DEFAULT_LIGHTS| Notification.DEFAULT_VIBRATE |Notification.DEFAULT_SOUND);
		mBuilder.setAutoCancel(true);
	    notificationManager.notify(NOTIFICATION_ID, mBuilder.build());	
	    
	}
}
