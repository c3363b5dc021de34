package com.google.android.exoplayer2.source;

import access.PrivateFields;

/** Stands in for the access R8 widened on ExoPlayer's TrackGroupArray: its private bundle key, read by reflection. */
public final class TrackGroupArrayAccess {
    public static final String FIELD_TRACK_GROUPS = key("FIELD_TRACK_GROUPS");

    private TrackGroupArrayAccess() {
    }

    private static String key(String name) {
        return (String) PrivateFields.read(TrackGroupArray.class, null, name);
    }
}
