// Stands in for the untyped use of androidx.activity's ActivityResultCallback: the real interface with its result typed Any?.
package app.activityresult

typealias ResultCallback = androidx.activity.result.ActivityResultCallback<Any?>
