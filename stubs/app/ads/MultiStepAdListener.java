package app.ads;

import app.adcallback.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the AzAds ad module's AdCallback wrapper: kind 0 (listener, context, ad) wraps the
 * module's listener (BaseAdListener) of a full-screen ad, kind 1 (context, ad, callback) wraps an AdCallback; every
 * event is handed on to the wrapped listener.
 */
public class MultiStepAdListener extends AdCallback {
  public final int kind;
  public final Object listener;
  public final Object context;
  public final Object adConfig;

  public MultiStepAdListener(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    if (kind == 0) {
      listener = first;
      context = second;
      adConfig = third;
    } else {
      context = first;
      adConfig = second;
      listener = third;
    }
  }

  public void showLoading() {}

  @Override
  public void onNextAction() {
    if (listener instanceof AdCallback) ((AdCallback) listener).onNextAction();
    if (listener instanceof BaseAdListener) ((BaseAdListener) listener).onNextAction();
  }

  @Override
  public void onAdClosed() {
    if (listener instanceof AdCallback) ((AdCallback) listener).onAdClosed();
    if (listener instanceof BaseAdListener) ((BaseAdListener) listener).onAdClosed();
  }

  @Override
  public void onAdFailedToShow(AdError error) {
    if (listener instanceof AdCallback) ((AdCallback) listener).onAdFailedToShow(error);
    if (listener instanceof BaseAdListener) ((BaseAdListener) listener).onAdFailedToShow(new app.ads.model.AdError(error.getMessage()));
  }

  @Override
  public void onAdFailedToLoad(LoadAdError error) {
    if (listener instanceof AdCallback) ((AdCallback) listener).onAdFailedToLoad(error);
  }

  @Override
  public void onBannerLoaded(BaseAdView adView) {
    if (listener instanceof AdCallback) ((AdCallback) listener).onBannerLoaded(adView);
  }
}
