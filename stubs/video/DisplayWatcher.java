package video;

import com.google.firebase.messaging.z_2;

/** Stands in for ExoPlayer's VideoFrameReleaseHelper.DisplayHelper as R8 named it (applyDefaultDisplay = register, onIdle = unregister). */
public interface DisplayWatcher {
    void applyDefaultDisplay(z_2 listener);

    void onIdle();
}
