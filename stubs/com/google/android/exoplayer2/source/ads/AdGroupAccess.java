/*
 * Reads AdGroup's private bundle keys at class load and builds an AdGroup through its private
 * constructor by reflection, wrapping any reflective failure in IllegalStateException.
 */
package com.google.android.exoplayer2.source.ads;

import access.PrivateFields;
import android.net.Uri;

import java.lang.reflect.Constructor;

/**
 * Stands in for the access R8 widened on ExoPlayer's AdPlaybackState.AdGroup: its private bundle
 * keys and its private all-fields constructor, read by reflection.
 */
public final class AdGroupAccess {
    public static final String FIELD_TIME_US = key("FIELD_TIME_US");
    public static final String FIELD_COUNT = key("FIELD_COUNT");
    public static final String FIELD_URIS = key("FIELD_URIS");
    public static final String FIELD_STATES = key("FIELD_STATES");
    public static final String FIELD_DURATIONS_US = key("FIELD_DURATIONS_US");
    public static final String FIELD_CONTENT_RESUME_OFFSET_US = key("FIELD_CONTENT_RESUME_OFFSET_US");
    public static final String FIELD_IS_SERVER_SIDE_INSERTED = key("FIELD_IS_SERVER_SIDE_INSERTED");
    public static final String FIELD_ORIGINAL_COUNT = key("FIELD_ORIGINAL_COUNT");

    private AdGroupAccess() {
    }

    public static AdPlaybackState.AdGroup newAdGroup(long timeUs, int count, int originalCount, int[] states,
            Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
        try {
            Constructor<AdPlaybackState.AdGroup> constructor = AdPlaybackState.AdGroup.class.getDeclaredConstructor(
                    long.class, int.class, int.class, int[].class, Uri[].class, long[].class, long.class, boolean.class);
            constructor.setAccessible(true);
            return constructor.newInstance(timeUs, count, originalCount, states, uris, durationsUs,
                    contentResumeOffsetUs, isServerSideInserted);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(String name) {
        return (String) PrivateFields.read(AdPlaybackState.AdGroup.class, null, name);
    }
}
