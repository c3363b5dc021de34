// Stands in for an R8-merged holder class of the app (library not known); TypedParcelableCreator
// builds it with kind 6 as the Facebook share CameraEffectArguments builder and fills the Bundle
// held in value.
package util;

import android.os.Bundle;

public final class BundleWrapper {
    public final Object value;

    public BundleWrapper(int kind) {
        this.value = new Bundle();
    }
}
