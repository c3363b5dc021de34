package app.adremote;

/** Stand-in for the Mobile Ads SDK's internal response-info binder (the source of a ResponseInfo); no ad response ever arrives. */
public interface RemoteResponseInfo {}
