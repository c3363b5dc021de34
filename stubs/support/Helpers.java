package support;

import java.util.Iterator;

/** Stands in for an R8 outline that turns an element that should not be there into an exception. */
public final class Helpers {
    public static RuntimeException unexpectedElement(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
