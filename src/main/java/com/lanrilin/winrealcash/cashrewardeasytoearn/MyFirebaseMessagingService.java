/*
 * Turns incoming push data messages into system notifications and counts every message received in
 * SaveData. onMessageReceived reads title, body, type and click_action from the data map and
 * passes them to SendNotification. SendNotification picks the target activity from click_action
 * and one of three layouts from type: a big picture downloaded from the app server for "image", a
 * YouTube thumbnail that opens the video for "video", or plain text otherwise. The static
 * mNotificationId rises with each notification, so later ones do not replace earlier ones. On
 * Android O and later the channel is created before each notify, and sound and vibration are
 * played by hand.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.FirstLoad;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.NewsActivity;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Incremented before use, so the first notification gets id 2; the counter is static and
     * starts again at 1 in a new process.
     */
    public static int mNotificationId = 1;
    /**
     * Empty until the first data message sets it, and SendNotification builds with it, so that
     * assignment must come first.
     */
    public static String CHANNEL_ID = "";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("messageremote",remoteMessage.getData().toString());

        // Messages with no data payload skip the notification but still update the flag and
        // counter below.
        if (remoteMessage.getData().size() != 0) {
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");
            String type = remoteMessage.getData().get("type");
            String click_action = remoteMessage.getData().get("click_action");

            CHANNEL_ID = "my_channel_01";
            // A missing type or click_action becomes "" so the checks below can run.
            SendNotification(body, title, type == null ? "" : type, click_action == null ? "" : click_action);

        }
        // Runs for every message: a stored count of 4 becomes 5, whether or not a notification was
        // shown.
        SaveData.setIsNotification(this,true);
        SaveData.setNotificationCount(this,SaveData.getNotificationCount(this) + 1);
    }

    // For "image" and "video" types the body holds the image path or the YouTube video id
    private void SendNotification(String body, String title,String type,String click_action) {
        mNotificationId++;
        Bitmap theBitmap = null;
        NotificationUtils.isAppIsInBackground(getApplicationContext());
        NotificationManager mNotifyMgr;

        // The class-based getSystemService overload needs API 23, so older versions use the string
        // name and a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNotifyMgr = getSystemService(NotificationManager.class);
        } else {
            mNotifyMgr = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        }

        Class<?> cls;
        // Compared without regard to case; any other value, including the "" given for a missing
        // key, opens FirstLoad.
        if(click_action.equalsIgnoreCase("NewsActivity")){
            cls = NewsActivity.class;
        }else{
            cls = FirstLoad.class;
        }

        Uri soundUri;
        soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Matching uses contains and image is checked first, so a type containing both "image" and
        // "video" takes this branch.
        if(type.contains("image")){
            URL url = null;
            try {
                // The body is appended to the server base URL to form the image address.
                url = new URL(GetServices.URL+body);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Downloads on the calling thread before posting; if reading fails, theBitmap stays
            // null.
            try (InputStream in = url.openConnection().getInputStream()) {
                theBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The notification's own id as request code, so each one keeps its own intent.
            // FLAG_ONE_SHOT lets the intent fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, mNotificationId,
                    intent, PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setLargeIcon(theBitmap)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(theBitmap))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // Rebuilt before every notify; creating a channel that already exists with the same id
            // keeps the existing one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(R.string.app_name);
                String description = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.setDescription(description);
                mNotifyMgr.createNotificationChannel(mChannel);
            }
            // Any failure while playing sound or vibrating for 700 ms is logged, and the
            // notification is still posted.
            try {
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
                r.play();
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(700);

            } catch (Exception e) {
                e.printStackTrace();
            }
            mNotifyMgr.notify(mNotificationId, notificationBuilder.build());
        }else if(type.contains("video")){
            URL url = null;
            try {
                // Here the body is used as a YouTube video id to fetch its medium thumbnail.
                url = new URL("http://img.youtube.com/vi/"+body+"/mqdefault.jpg");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try (InputStream in = url.openConnection().getInputStream()) {
                theBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String url1 = "https://www.youtube.com/watch?v="+body;
            // Opens the watch page with ACTION_VIEW for whatever app handles it, so click_action
            // is not used for video messages.
            PendingIntent pIntent = PendingIntent.getActivity(this, mNotificationId,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url1)), PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setLargeIcon(theBitmap)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(theBitmap))
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(R.string.app_name);
                String description = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.setDescription(description);
                mNotifyMgr.createNotificationChannel(mChannel);
            }
            try {
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
                r.play();
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(700);

            } catch (Exception e) {
                e.printStackTrace();
            }
            mNotifyMgr.notify(mNotificationId, notificationBuilder.build());
        }else{
            // A plain text notification that shows the body as its content text.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            Intent intent = new Intent(this, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every plain notification share one
            // PendingIntent, which each new one updates rather than duplicates.
            PendingIntent pIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(R.string.app_name);
                String description = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.setDescription(description);
                mNotifyMgr.createNotificationChannel(mChannel);
            }
            try {
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
                r.play();
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(700);

            } catch (Exception e) {
                e.printStackTrace();
            }
            mNotifyMgr.notify(mNotificationId, notificationBuilder.build());
        }

    }
    /**
     * Creates a separate "notify_0001" channel on Android O and later only; the importance of 0
     * set for older versions is never used, because no channel is built there.
     */
    public void GetChannel(NotificationManager notificationManager) {
        String id = "notify_0001";
        CharSequence name = "" + getString(R.string.app_name);
        int importance = 0;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importance = NotificationManager.IMPORTANCE_DEFAULT;
        }

        NotificationChannel mChannel;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(id, name, importance);
            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
