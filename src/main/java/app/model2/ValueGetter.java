/*
 * Joins ChainedGetter with a one-argument Kotlin function and adds get.
 */
package app.model2;

import kotlin.jvm.functions.Function1;

public interface ValueGetter extends ChainedGetter, Function1 {
	Object get(Object nodeInfo);
}
