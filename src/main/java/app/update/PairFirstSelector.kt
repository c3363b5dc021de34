/*
 * Stateless function object that returns a Pair's first String.
 */
package app.update

import kotlin.Pair
import kotlin.jvm.functions.Function1

object PairFirstSelector : Function1<Pair<String, Any>, String> {
    override fun invoke(pair: Pair<String, Any>): String = pair.first
}
