/*
 * Holds a lifecycle with an untyped pending list that starts empty.
 */
package app.activityresult

import androidx.lifecycle.Lifecycle

class LifecycleQueue(val lifecycle: Lifecycle) {
    val pending = ArrayList<Any>()
}
