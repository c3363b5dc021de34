/*
 * Returns a NativeAdFragment's position, content view or shimmer by kind; a missing or unreadable
 * position argument yields 0.
 */
package onboarding

class PageViewSupplier(
    private val fragment: NativeAdFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> runCatching { fragment.arguments?.getInt("ARG_POSITION") }.getOrNull() ?: 0
            1 -> fragment.getBinding().content
            else -> fragment.getBinding().shimmerBinding.firstShimmer
        }
}
