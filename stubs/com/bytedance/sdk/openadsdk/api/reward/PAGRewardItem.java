package com.bytedance.sdk.openadsdk.api.reward;

/** Stands in for Pangle's reward item (an ad SDK not rebuilt). */
public class PAGRewardItem {
}
