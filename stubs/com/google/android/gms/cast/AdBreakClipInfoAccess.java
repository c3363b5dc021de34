// Stands in for the access R8 widened on the Cast SDK's AdBreakClipInfo: its package-private
// constructor, which TypedParcelableCreator's default kind calls.
package com.google.android.gms.cast;

public final class AdBreakClipInfoAccess {
    private AdBreakClipInfoAccess() {
    }

    public static AdBreakClipInfo newAdBreakClipInfo(String id, String title, long durationMs, String contentUrl,
            String mimeType, String clickThroughUrl, String customDataJson, String contentId, String posterUrl,
            long whenSkippableMs, String hlsSegmentFormat, VastAdsRequest vastAdsRequest) {
        return new AdBreakClipInfo(id, title, durationMs, contentUrl, mimeType, clickThroughUrl, customDataJson,
                contentId, posterUrl, whenSkippableMs, hlsSegmentFormat, vastAdsRequest);
    }
}
