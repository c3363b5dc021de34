// Stand-in for the Adjust SDK's AdjustConfig (attribution service, not rebuilt): holds the settings the application gives it.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public Context context;
    public String appToken;
    public String environment;
    public LogLevel logLevel;
    public OnAttributionChangedListener onAttributionChangedListener;
    public OnEventTrackingSucceededListener onEventTrackingSucceededListener;
    public OnEventTrackingFailedListener onEventTrackingFailedListener;
    public OnSessionTrackingSucceededListener onSessionTrackingSucceededListener;
    public OnSessionTrackingFailedListener onSessionTrackingFailedListener;
    public boolean sendInBackground;
    public String fbAppId;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) { this.logLevel = logLevel; }
    public void setOnAttributionChangedListener(OnAttributionChangedListener l) { onAttributionChangedListener = l; }
    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener l) { onEventTrackingSucceededListener = l; }
    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener l) { onEventTrackingFailedListener = l; }
    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener l) { onSessionTrackingSucceededListener = l; }
    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener l) { onSessionTrackingFailedListener = l; }
    public void enableSendingInBackground() { sendInBackground = true; }
    public void setFbAppId(String fbAppId) { this.fbAppId = fbAppId; }

    /**
     * This isValid only checks that context, token and environment are non-null; the Adjust SDK
     * also checks the token's format and that the environment is sandbox or production.
     */
    public boolean isValid() {
        return context != null && appToken != null && environment != null;
    }
}
