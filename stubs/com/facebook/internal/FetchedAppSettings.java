package com.facebook.internal;

import org.json.JSONArray;

/** Stands in for the Facebook SDK's FetchedAppSettings: the settings fields ResultMapper reads (never fetched here). */
public final class FetchedAppSettings {
    public JSONArray n;
    public JSONArray o;
    public JSONArray r;
}
