/*
 * Implements two-argument callbacks chosen by index, of the kind used when folding a coroutine
 * context: index 10 joins elements into one string, and every other index adds an element to a
 * context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BeanFactory(val `index`: Int) : Function2<Any?, Any?, Any?> { 
	override operator fun invoke(p1: Any?, p2: Any?):Any? { 
		return when (index) {
		10 -> {
			val acc: String = p1 as String
			val element: CoroutineContext.Element = p2 as CoroutineContext.Element
			// An empty accumulator means this is the first element, so no separator is added; for
			// example, "" then A then B gives "A, B".
			if(acc.length == 0) element.toString()
		else
		"$acc, $element"
		}
			else -> {
		val left: CoroutineContext = p1 as CoroutineContext
			val element: CoroutineContext.Element = p2 as CoroutineContext.Element
			var key = element.key
		// Removing the element's key first makes the new element replace any existing one with the
		// same key.
		val remaining = left.minusKey(key)
			if(remaining == EmptyCoroutineContext)
		element
		else
		{
		// the continuation interceptor is kept as the last element
		val interceptor = remaining[ContinuationInterceptor]
			if(interceptor == null) {CombinedContext(remaining, element)}
		else
		{
			var leftNeutral = remaining.minusKey(ContinuationInterceptor)
			if(leftNeutral == EmptyCoroutineContext)
			CombinedContext(element, interceptor)
		else
		{CombinedContext(CombinedContext(leftNeutral, element),  interceptor)}
		}
		}
		}
		};
	}
}
