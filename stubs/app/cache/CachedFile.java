package app.cache;

/** Stands in for Firebase Crashlytics' CachedSettingsIo as the merged settings step reads it (not rebuilt): its cache file. */
public class CachedFile {
    public Object file;
}
