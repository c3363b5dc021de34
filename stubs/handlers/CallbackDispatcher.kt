// Stands in for an R8-merged Handler.Callback lambda of a library (kind 3 of its owner): it handles no message itself.
package handlers

import android.os.Handler
import android.os.Message

class CallbackDispatcher(@JvmField val owner: Any?, @JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
