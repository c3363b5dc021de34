package com.bytedance.sdk.openadsdk.api.reward;

/** Stands in for Pangle's rewarded-ad interaction listener (an ad SDK not rebuilt). */
public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem reward);

    void onUserEarnedRewardFail(int errorCode, String errorMsg);
}
