package com.google.android.exoplayer2.source;

import java.lang.reflect.Field;

/** Stands in for the access R8 widened on ExoPlayer's TrackGroupArray: its private bundle key, read by reflection. */
public final class TrackGroupArrayAccess {
    public static final String FIELD_TRACK_GROUPS = key("FIELD_TRACK_GROUPS");

    private TrackGroupArrayAccess() {
    }

    private static String key(String name) {
        try {
            Field field = TrackGroupArray.class.getDeclaredField(name);
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
