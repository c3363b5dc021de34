// Stands in for kinds 21-23 of the tree's app/startup/MultiTaskRunner (not yet built): the Facebook SDK's crash, error and
// ANR report feature callbacks, which with the SDK not rebuilt enable nothing.
package featurecallbacks

import com.facebook.internal.o_2

class FeatureCallback(val kind: Int) : o_2 {
    override fun f(enabled: Boolean) {
    }
}
