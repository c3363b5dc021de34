package com.google.android.exoplayer2.source;

import access.PrivateFields;

/** Stands in for the access R8 widened on ExoPlayer's TrackGroup: its private bundle keys, read by reflection. */
public final class TrackGroupAccess {
    public static final String FIELD_FORMATS = key("FIELD_FORMATS");
    public static final String FIELD_ID = key("FIELD_ID");

    private TrackGroupAccess() {
    }

    private static String key(String name) {
        return (String) PrivateFields.read(TrackGroup.class, null, name);
    }
}
