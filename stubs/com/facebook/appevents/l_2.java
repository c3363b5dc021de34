package com.facebook.appevents;

/** Stands in for an R8-merged Facebook SDK app-settings callback that ResultMapper queues; no settings are ever fetched, so it is never called. */
public final class l_2 {
}
