/*
 * Pairs an icon resource id, package name and label with a mutable selection flag.
 */
package app.model

data class FeatureModel(
    val icon: Int,
    val packageName: String,
    val name: String,
    var isSelected: Boolean = false
)
