/*
 * Opens the lock-screen card on each broadcast it gets; the intent's contents are not read.
 */
package com.bridaren.casttotv.presentation.ui.lockscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The lock-screen reminder alarm's receiver: opens the lock-screen card. */
class NotifyLockScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Started from a non-activity context, so NEW_TASK is required.
        context.startActivity(
            Intent(context, NotifyLockScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
