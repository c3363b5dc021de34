// Stand-in for an R8-merged Facebook BroadcastReceiver d_2(kind): kind 2 hands the app-events-flushed broadcast to its callback b.
package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class d_2(val kind: Int) : BroadcastReceiver() {
    @JvmField
    var b: Runnable? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        b?.run()
    }
}
