// Stands in for the AppLovin SDK's banner view; no AppLovin ad ever loads.
package com.applovin.adview

import android.content.Context
import android.widget.RelativeLayout

class AppLovinAdView(context: Context) : RelativeLayout(context)
