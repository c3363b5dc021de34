/*
 * Thin static wrappers around platform calls that need newer API levels: MediaPlayer seeks with an
 * explicit sync mode, notification channel builders with fixed ids and importances, keyguard
 * dismissal, a StrictMode detector and a receiver registration. Each method forwards its arguments
 * to a single platform call and keeps no state, so callers may use them in any order.
 */
package app.admob;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.StrictMode;

import com.bridaren.casttotv.presentation.ui.lockscreen.NotifyLockScreenActivity;

import app.ui.BaseActivity;

public abstract class AdUtils {

   /**
    * The seek helpers differ only in the mode constant, which sets where the player lands relative
    * to timeMs: here, at the first sync frame at or after it.
    */
   public static void seekToNextSync(MediaPlayer mp, long timeMs) {
      mp.seekTo(timeMs, MediaPlayer.SEEK_NEXT_SYNC);
   }

   public static void seekToClosestSync(MediaPlayer mp, long timeMs) {
      mp.seekTo(timeMs, MediaPlayer.SEEK_CLOSEST_SYNC);
   }

   /**
    * SEEK_CLOSEST may land on a frame that is not a sync frame, unlike the other three modes.
    */
   public static void seekToClosest(MediaPlayer mp, long timeMs) {
      mp.seekTo(timeMs, MediaPlayer.SEEK_CLOSEST);
   }

   /**
    * Low importance means notifications on this channel make no sound.
    */
   public static NotificationChannel createWarningChannel() {
      return new NotificationChannel("warning_ads", "Warning Ads", NotificationManager.IMPORTANCE_LOW);
   }

   /**
    * Returns null while no channel with this id exists; createAvailabilityChannel builds one with
    * the same id at high importance.
    */
   public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
      return nm.getNotificationChannel("com.google.android.gms.availability");
   }

   public static NotificationChannel createAvailabilityChannel(String channelName) {
      return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
   }

   public static NotificationChannel createCastChannel(String name) {
      return new NotificationChannel("cast_media_notification", name, NotificationManager.IMPORTANCE_LOW);
   }

   /**
    * With a null callback the caller is not told whether dismissal succeeded or was cancelled.
    */
   public static void dismissKeyguard(KeyguardManager km, NotifyLockScreenActivity context) {
      km.requestDismissKeyguard(context, null);
   }

   public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
      builder.detectUnbufferedIo();
   }

   public static void registerReceiver(BaseActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
      // RECEIVER_NOT_EXPORTED is required for receivers registered on Android 14 and later.
      activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
   }

   /**
    * Lands on the last sync frame at or before timeMs.
    */
   public static void seekToPreviousSync(MediaPlayer mp, long timeMs) {
      mp.seekTo(timeMs, MediaPlayer.SEEK_PREVIOUS_SYNC);
   }

}
