// Stands in for the Mobile Ads SDK's internal query-signal source (it shares its R8 name with the app's row binding of another package); the SDK is not rebuilt, so it gives no signal.
package query

import android.content.Context
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel

class ItemRowBinding(val context: Context, val versionInfo: VersionInfoParcel)
