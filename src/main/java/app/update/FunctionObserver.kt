/*
 * Wraps a single-argument function as an androidx Observer, so each value passed to onChanged goes
 * straight to that function. Equality and hashing use only the wrapped function, so two observers
 * around the same callback compare equal.
 */
package app.update

import androidx.lifecycle.Observer
import app.ui.callback.DispatchingCallback
import kotlin.jvm.internal.FunctionAdapter
import app.connecteddevice.DeviceInfoObserver
import kotlin.jvm.functions.Function1

class FunctionObserver private constructor(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {

    constructor(function: DispatchingCallback) : this(function as Function1<Any?, *>)

    /**
     * The marker byte is ignored, and this constructor builds the same observer as the one taking
     * only the callback.
     */
    constructor(function: DispatchingCallback, marker: Byte) : this(function as Function1<Any?, *>)

    constructor(function: DeviceInfoObserver) : this(function as Function1<Any?, *>)

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
