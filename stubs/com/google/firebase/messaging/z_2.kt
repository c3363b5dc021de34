// Stands in for an R8-merged class of SAM wrappers; kind 15 is an OnSuccessListener that hands the task result to a Kotlin function;
// e hands a display (ExoPlayer's DisplayHelper.Listener.onDefaultDisplayChanged) to the function too.
package com.google.firebase.messaging

import com.google.android.gms.tasks.OnSuccessListener

class z_2(private val function: Function1<Any?, Any?>, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function.invoke(result)
    }

    fun e(display: Any?) {
        function.invoke(display)
    }
}
