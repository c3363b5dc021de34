// Stands in for the Mobile Ads SDK's version info parcel (a = the SDK version string).
package com.google.android.gms.ads.internal.util.client

class VersionInfoParcel(@JvmField val a: String)
