/*
 * Key for a native ad layout, tied to a fixed mediation type. Equality compares only layoutId. The
 * hash also mixes in mediationType, but that field is the same constant in every instance, so
 * equal keys still hash alike.
 */
package app.ads.state

class NativeLayoutMediation(val layoutId: Int) {

    private val mediationType: MediationType = MediationType.FACEBOOK

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeLayoutMediation) return false
        return layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        return mediationType.hashCode() * 31 + layoutId.hashCode()
    }

    override fun toString(): String {
        return "NativeLayoutMediation(mediationType=$mediationType, layoutId=$layoutId)"
    }
}
