/*
 * Loads and shows AdMob splash interstitials and banners through one lazily created shared loader.
 * Splash loading walks a list of ad unit ids in order. loadNextAdSplashList hands each id to
 * loadSplashAd with a listener that knows its index, and once the index passes the end of the list
 * it cancels the pending timeout and reports onAllFailed. onShowSplash then uses the splashAd,
 * handler and timeoutRunnable fields, cancels the timeout, and shows the ad only while the process
 * is resumed, after an 800 ms loading dialog. Any id listed in the sign_test_id_admob resource
 * triggers a warning notification, and in a non-debug build an exception.
 */
package app.admob;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import com.bridaren.casttotv.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import adutil.AdSizeUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import app.splash.SplashLoader;
import androidx.appcompat.app.AppCompatActivity;
import buildconfig.BuildFlags;
import app.adcallback.AdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import dialogs.UpdateInstallStateHolder;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import app.config.AppSettingsStore;
import app.config.RemoteConfigManager;

public final class AdMobLoader {
    /**
     * Set by getInstance on its first call and returned by every later call.
     */
    public static AdMobLoader instance;

    /**
     * Splash interstitial read by onShowSplash; when it is null, showing skips straight to
     * onNextAction.
     */
    public InterstitialAd splashAd;
    /**
     * Loading dialog shown before the splash ad; onShowSplash dismisses any earlier one that is
     * still showing before it creates a new one.
     */
    public UpdateInstallStateHolder splashDialog;
    public Application application;
    public int retryCount = 0;
    public boolean hasLoaded = false;
    /**
     * When handler and timeoutRunnable are both set, the pending timeout is removed once an ad is
     * about to show or every id has failed.
     */
    public Handler handler;
    public SplashTimeoutRunnable timeoutRunnable;

    public boolean consentChecked = false;
    public boolean adsEnabled = false;
    public boolean keepSplash = false;
    public boolean showOnLoad = false;
    public boolean timedOut = false;
    public boolean nextActionBeforeShow = false;

    /**
     * Posts an auto-cancelling notification naming the ad type and id, then throws in non-debug
     * builds, so a test id in a release build crashes the caller. The notification id is adType,
     * so a second warning of the same type replaces the first. Types other than 2 to 5 get no
     * prefix.
     */
    public static void showTestAdWarning(Context context, int adType, String adId) {
        String prefix = switch (adType) {
            case 2 -> "Banner Ads: ";
            case 3 -> "Interstitial Ads: ";
            case 4 -> "Rewarded Ads: ";
            case 5 -> "Native Ads: ";
            default -> "";
        };
        String text = Intrinsics.stringPlus(prefix, adId);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "warning_ads");
        builder.setContentTitle("Found test ad id");
        builder.setContentText(text);
        builder.setSmallIcon(R.drawable.ic_not_google);
        Notification notification = builder.build();
        NotificationManagerCompat notifier = NotificationManagerCompat.from(context);
        // Tapping the warning clears it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Channels exist only from Android O, and the warning channel must be registered before
        // notify or the notification is not shown on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = AdUtils.createWarningChannel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notifier.createNotificationChannel(channel);
            }
        }
        notifier.notify(adType, notification);
        Log.e("AzAdmob", "Found test ad id on debug : " + BuildFlags.isDebugBuild);
        // The throw comes after the notification is posted, so the warning still appears before
        // the crash.
        if (!BuildFlags.isDebugBuild) {
            Log.e("AzAdmob", "Found test ad id on environment production. use test id only for develop environment ");
            throw new RuntimeException(Intrinsics.stringPlus("Found test ad id on environment production. Id found: ", adId));
        }
    }

    /**
     * Lazily creates the shared loader with retry count zero and the consent, ads and showing
     * flags off; later calls return the same object.
     */
    public static AdMobLoader getInstance() {
        if (instance == null) {
            AdMobLoader loader = new AdMobLoader();
            loader.retryCount = 0;
            loader.consentChecked = false;
            loader.adsEnabled = false;
            instance = loader;
            loader.isShowingSplash = false;
        }
        return instance;
    }

    // region open app
    public boolean isShowingSplash = false;

    /**
     * Requests a splash interstitial for adID. If the stored click percentage for this id is 100
     * or more, no request is made and onAdLoaded(null) is reported, so callers must handle a null
     * ad.
     */
    public static void loadSplashAd(Context context, String adID, final AdCallback callback) {
        // A match against the test id list raises the warning as type 3, the interstitial prefix.
        String[] items = context.getResources().getStringArray(R.array.sign_test_id_admob);
        if (Arrays.asList(items).contains(adID)) {
            showTestAdWarning(context, 3, adID);
        }

        AppSettingsStore remoteConfig = RemoteConfigManager.getInstance();
        // getClass() makes a null config instance fail here with NullPointerException before any
        // request is made.
        remoteConfig.getClass();

        // Per-id click percentage from the setting_admod.pref store, 0 when the id was never
        // stored; for example, a stored 100 skips loading entirely.
        int clickPercentage = context.getSharedPreferences("setting_admod.pref", 0).getInt(adID, 0);

        if (clickPercentage >= 100) {
            callback.onAdLoaded(null);
            return;
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The loaded ad reaches callback only through InterstitialLoadCallback, which also
        // receives the context.
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(callback, context);
        InterstitialAd.load(context, adID, adRequest, loadCallback);
    }

    /**
     * Tries adIds from index onward, one id per call. For example, with two ids a call with index
     * 2 takes the exhausted branch. The listener receives this loader, the index and the full
     * list.
     */
    public final void loadNextAdSplashList(AppCompatActivity activity, ArrayList<String> adIds, int index, final SplashLoader splashLoadCallback) {
        if (index >= adIds.size()) {
            Log.e("AzAdmob", "loadNextAdSplashList: All ad IDs failed.");
            // Removing the timeout first keeps it from firing after onAllFailed has already been
            // reported.
            Handler handler = this.handler;
            if (handler != null) {
                SplashTimeoutRunnable timeoutRun = this.timeoutRunnable;
                if (timeoutRun != null) {
                    handler.removeCallbacks(timeoutRun);
                }
            }
            splashLoadCallback.onAllFailed();
            return;
        }
        Log.i("AzAdmob", "loadNextAdSplashList: Trying ad ID at index " + index);
        String currentAd = adIds.get(index);
        AdCallback callback = new IndexedAdLoadListener(this, index, splashLoadCallback, activity, adIds);
        loadSplashAd(activity, currentAd, callback);
    }

    /**
     * Shows the loaded splash ad if it's available and conditions are met.
     *
     * @param activity The activity hosting the ad.
     * @param callback Callbacks for ad lifecycle events.
     */
    public final void onShowSplash(AppCompatActivity activity, final AdCallback callback) {

        // Set before the null check, so a missing ad still leaves the flag true; only the
        // background branch below resets it.
        isShowingSplash = true;
        Log.d("AzAdmob", "onShowSplash: ");
        if (splashAd == null) {
            callback.onNextAction();
            return;
        }

        //handle waiting timer
        if (handler != null && timeoutRunnable != null) {
            // Cancels the waiting timer so it cannot fire while the ad is being shown.
            handler.removeCallbacks(timeoutRunnable);
        }

        // onAdSplashReady is reported before the full-screen callback is attached and before the
        // foreground check, so it fires even when showing then fails in the background.
        callback.onAdSplashReady();
        // Full-screen events go to AppFullScreenCallback, built with this loader, kind 2 and
        // callback.
        splashAd.setFullScreenContentCallback(new AppFullScreenCallback(this, 2, callback));

        // only show while the app is in the foreground
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                if (splashDialog != null && splashDialog.isShowing()) {
                    try {
                        splashDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A fresh dialog is made each time. If show() throws, control goes to onNextAction
                // and the delayed show below is never posted.
                splashDialog = new UpdateInstallStateHolder(activity, 0, (byte) 0);
                try {
                    splashDialog.show();
                } catch (Exception e) {
                    callback.onNextAction();
                    return;
                }
            } catch (Exception e) {
                // Only failures outside the inner show() catch land here; the dialog is dropped
                // but the delayed task is still posted.
                splashDialog = null;
                e.printStackTrace();
            }
            // Handler() with no arguments binds to the calling thread's Looper, so this must run
            // on a thread that has one, such as the main thread. RunnableTask runs 800 ms later
            // with the activity and callback.
            new Handler().postDelayed(new RunnableTask(this, activity, callback, 0), 800);
        } else {
            // The background case reports failure with error code 0 and domain AzAds, and clears
            // isShowingSplash.
            callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AzAds", null));
            Log.e("AzAdmob", "onShowSplash: fail on background");
            isShowingSplash = false;
        }
    }

    /**
     * Builds and loads one AdView for adUnit. A non-empty collapsiblePosition is sent as the
     * collapsible network extra, while null or empty requests a normal banner. Any exception while
     * building or loading is only printed, and this method itself reports nothing to callback.
     */
    public final void loadBannerAd(AppCompatActivity activity, String adUnit, String collapsiblePosition, final AdCallback callback) {
        Collection collectionTestIds = Arrays.asList(activity.getResources().getStringArray(R.array.sign_test_id_admob));

        if (collectionTestIds.contains(adUnit)) {
            showTestAdWarning(activity, 2, adUnit);
        }

        AppSettingsStore remoteConfig = RemoteConfigManager.getInstance();
        remoteConfig.getClass();

        try {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(adUnit);
            AdSize adSize = computeAdSize(activity);
            adView.setAdSize(adSize);
            // The software layer type turns off hardware acceleration for this view only.
            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            adView.setAdListener(new BannerAdListener(this, callback, adView, adUnit));
            // One request, collapsible when a position is given.
            AdRequest.Builder builder = new AdRequest.Builder();
            if (collapsiblePosition != null && !collapsiblePosition.isEmpty()) {
                Bundle extras = new Bundle();
                extras.putString("collapsible", collapsiblePosition);
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion open app

    public static AdSize computeAdSize(AppCompatActivity activity) {
        // Picks a banner size from the screen width in dp and the width AdSizeUtils reports,
        // returning AdSize.INVALID when that width is -1.
        final AdSize adSize;
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels divided by density gives dp, truncated; for example, 1080 px at density 3.0 gives
        // 360.
        int width = (int) (outMetrics.widthPixels / outMetrics.density);
        final AdSize defaultAdSize = AdSize.BANNER;


        int availableWidth = AdSizeUtils.getAvailableWidth(activity);
        if (availableWidth == -1) {
            adSize = AdSize.INVALID;
        } else {

            // The height starts capped at 15% of the available width and at 90 at most. Each width
            // band below yields a second candidate, and the smaller of the two wins.
            int initBannerHeight = Math.min(90, Math.round(availableWidth * 0.15f));
            int bannerHeight = 0;
            if (width > 655) {
                bannerHeight = Math.round(width / 728f * 90f);
            } else if (width > 632) {
                bannerHeight = 81;
            } else if (width > 526) {
                bannerHeight = Math.round(width / 468f * 60f);
            } else if (width > 432) {
                bannerHeight = 68;
            } else {
                bannerHeight = Math.round(width / 320f * 50f);
            }
            // Worked example: width 360 and available width 360 give min(90, 54) = 54 and
            // 360/320*50 = 56.25, rounded to 56, so the height is min(54, 56) = 54, which clears
            // the floor of 50.
            bannerHeight = Math.min(initBannerHeight, bannerHeight);
            final int MIN_HEIGHT = 50;
            // Heights never drop below 50, even when 15% of the available width is smaller.
            if (bannerHeight < MIN_HEIGHT) {
                bannerHeight = MIN_HEIGHT;
            }

            adSize = new AdSize(width, bannerHeight);
        }
        // The size is marked adaptive in both branches, including INVALID.
        adSize.adaptive = true;

        return adSize;
    }

}
