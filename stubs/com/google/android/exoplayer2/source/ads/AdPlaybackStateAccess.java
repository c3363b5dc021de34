package com.google.android.exoplayer2.source.ads;

import access.PrivateFields;
import java.lang.reflect.Constructor;

/**
 * Stands in for the access R8 widened on ExoPlayer's AdPlaybackState: its private bundle keys and
 * its private constructor, read by reflection. The state is built without an ads id, as the
 * library's own fromBundle builds it.
 */
public final class AdPlaybackStateAccess {
    public static final String FIELD_AD_GROUPS = key("FIELD_AD_GROUPS");
    public static final String FIELD_AD_RESUME_POSITION_US = key("FIELD_AD_RESUME_POSITION_US");
    public static final String FIELD_CONTENT_DURATION_US = key("FIELD_CONTENT_DURATION_US");
    public static final String FIELD_REMOVED_AD_GROUP_COUNT = key("FIELD_REMOVED_AD_GROUP_COUNT");

    private AdPlaybackStateAccess() {
    }

    public static AdPlaybackState newAdPlaybackState(AdPlaybackState.AdGroup[] adGroups, long adResumePositionUs,
            long contentDurationUs, int removedAdGroupCount) {
        try {
            Constructor<AdPlaybackState> constructor = AdPlaybackState.class.getDeclaredConstructor(Object.class,
                    AdPlaybackState.AdGroup[].class, long.class, long.class, int.class);
            constructor.setAccessible(true);
            return constructor.newInstance(null, adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(String name) {
        return (String) PrivateFields.read(AdPlaybackState.class, null, name);
    }
}
