// Stands in for the access R8 widened in the app: the private timeMillis of kotlinx.coroutines' private OnTimeout clause, read by RegisterClauseRef (OnTimeout's register).
package kotlinx.coroutines.selects;

import access.PrivateFields;

public final class OnTimeoutAccess {
    private OnTimeoutAccess() {
    }

    public static long timeMillis(Object clause) {
        return (Long) PrivateFields.read(OnTimeout.class, (OnTimeout) clause, "timeMillis");
    }
}
