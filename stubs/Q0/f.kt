// Stands in for ads-adservices' TopicsManagerImplCommon as R8 merged it with its per-version subclasses (TopicsManagerApi*Impl), which take the platform TopicsManager and a kind; the 1.0.0-beta05 class served here does the work.
package Q0

import android.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

class f(topicsManager: TopicsManager, val kind: Int) : TopicsManagerImplCommon(topicsManager)
