/*
 * Shows a splash ad by adding a new RelativeLayout to the activity's content view and passing it,
 * with bidToken, to the wrapped MBSplashHandler.
 */
package app.splash2

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.mbridge.msdk.out.MBSplashHandler
import adapters.AdAdapter
import adconfig.AdConfig
import adconfig.AdRequest

class SplashAd(adConfig: AdConfig, adRequest: AdRequest) : AdAdapter(adConfig, adRequest) {
    /**
     * Must be set before showSplash runs with a wrapper, or reading it throws.
     */
    lateinit var bidToken: String

    override fun showSplash(context: Context) {
        if (wrapper != null){
            val relativeLayout = RelativeLayout(activity)
            activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.addView(relativeLayout)
            val handler = wrapper!!.ad as MBSplashHandler?
            handler?.show(relativeLayout, bidToken)
        }
    }
}
