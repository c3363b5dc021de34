// Stand-in for ExoPlayer 2's package-private MediaPeriodQueue, as far as RunnableTask case 25 reads it: the analytics collector its queue updates go to.
package app.player

import app.analytics.AnalyticsCollector

class PlayerListener(val analyticsCollector: AnalyticsCollector)
