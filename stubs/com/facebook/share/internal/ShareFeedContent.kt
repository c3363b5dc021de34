// Stands in for the Facebook share SDK's ShareFeedContent (not served): TypedParcelableCreator
// builds it from a parcel; no Facebook share content is written in this build, so it reads nothing.
package com.facebook.share.internal

import android.os.Parcel

class ShareFeedContent(parcel: Parcel)
