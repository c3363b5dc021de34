// Stands in for the Mobile Ads SDK's internal event reporter that a report task is handed (the SDK is a service not rebuilt here).
package com.google.android.gms.internal.ads

interface Reporter
