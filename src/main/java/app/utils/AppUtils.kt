package app.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * A short toast with the given message.
 */
fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Runs Play's in-app review flow over the activity; onDone runs when the flow ends, also when Play
 * could not start it.
 */
fun launchInAppReview(activity: Activity, onDone: () -> Unit) {
    val manager = ReviewManagerFactory.create(activity)
    // Every path ends in exactly one onDone call: after the launched flow completes, or when
    // requesting the flow fails.
    manager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful) {
            manager.launchReviewFlow(activity, request.result).addOnCompleteListener { onDone() }
        } else {
            onDone()
        }
    }
}
