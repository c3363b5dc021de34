// Stands in for an R8-merged holder of a TextView (Material's text watcher target).
package app.text

import android.widget.TextView

class TextViewWrapper(val view: TextView)
