package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands in for Meta Audience Network's native media view (an ad SDK not rebuilt): a plain frame. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
