package android.support.v4.media;

import android.os.Bundle;
import androidx.collection.ArrayMap;

/** Stands in for the access R8 widened on androidx.media's MediaMetadataCompat: its package-private bundle and key-type table. */
public final class MediaMetadataAccess {
    private MediaMetadataAccess() {
    }

    public static Bundle bundle(MediaMetadataCompat metadata) {
        return metadata.mBundle;
    }

    public static ArrayMap<String, Integer> keyTypes() {
        return MediaMetadataCompat.METADATA_KEYS_TYPE;
    }
}
