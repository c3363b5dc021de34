// Stands in for the access R8 widened in the app: the private timeMillis of kotlinx.coroutines' private OnTimeout clause, read by RegisterClauseRef (OnTimeout's register).
package kotlinx.coroutines.selects;

import java.lang.reflect.Field;

public final class OnTimeoutAccess {
    private OnTimeoutAccess() {
    }

    public static long timeMillis(Object clause) {
        try {
            Field field = OnTimeout.class.getDeclaredField("timeMillis");
            field.setAccessible(true);
            return field.getLong((OnTimeout) clause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
