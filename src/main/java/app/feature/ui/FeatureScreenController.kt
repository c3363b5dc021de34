/*
 * Runs one of three feature-screen tasks chosen by integer type: 0 builds the list adapter with a
 * type-2 controller as its onSelectedItem, 1 reads the screen type from the launching intent, and
 * any other value reacts to a changed selection.
 */
package app.feature.ui

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.FeatureScreenType
import com.bridaren.casttotv.presentation.ui.feature.Feature2Activity
import com.bridaren.casttotv.presentation.ui.feature.FeatureActivity
import data.FeatureStore

class FeatureScreenController(
    private val activity: FeatureActivity,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> FeatureItemAdapter(activity, FeatureScreenController(activity, 2))
            // A missing extra, one of another type or a thrown lookup all fall back to Feature1.
            1 -> runCatching {
                val intent = activity.intent
                if (Build.VERSION.SDK_INT >= 33) {
                    // The typed lookup is only used from API 34 on
                    if (Build.VERSION.SDK_INT >= 34) {
                        intent.getParcelableExtra("ARG_SCREEN_TYPE", FeatureScreenType::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>("ARG_SCREEN_TYPE") as? FeatureScreenType
                    }
                } else {
                    intent.getParcelableExtra<Parcelable>("ARG_SCREEN_TYPE") as? FeatureScreenType
                }
            }.getOrNull() ?: FeatureScreenType.Feature1
            else -> {
                // On the first screen the list's scroll offset is kept in the shared
                // FeatureActivity.scrollOffset. Then Feature2Activity opens without animation and
                // this activity finishes, though the title update below still runs.
                if (activity.screenType is FeatureScreenType.Feature1) {
                    FeatureActivity.scrollOffset =
                        activity.binding.list.computeVerticalScrollOffset()
                    activity.startActivity(
                        Intent(activity, Feature2Activity::class.java)
                            .apply { putExtra("ARG_SCREEN_TYPE", FeatureScreenType.Feature2) }
                    )
                    activity.overridePendingTransition(0, 0)
                    activity.finish()
                }

                // The title is enabled and white only while some stored feature is selected;
                // otherwise, including with an empty store, it is disabled and white_20.
                val highlighted = FeatureStore.features.any { it.isSelected }
                activity.binding.titleText.apply {
                    isEnabled = highlighted
                    setTextColor(activity.getColor(if (highlighted) R.color.white else R.color.white_20))
                }
                Unit
            }
        }
    }
}
