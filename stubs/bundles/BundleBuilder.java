// Stands in for the Facebook share SDK's CameraEffectTextures.Builder (not served): the Bundle
// that TypedParcelableCreator fills before building CameraEffectTextures from it.
package bundles;

import android.os.Bundle;

public final class BundleBuilder {
    public final Bundle bundle = new Bundle();
}
