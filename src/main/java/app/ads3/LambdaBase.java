/*
 * Empty abstract base that only declares Function1 and leaves invoke to subclasses.
 */
package app.ads3;

import kotlin.jvm.functions.Function1;

public abstract class LambdaBase implements Function1 {

}
