// Stands in for the access R8 widened in the app on library fields that the served libraries keep private: the one reflective
// field read and write that the access classes beside those libraries (FragmentManagerAccess, CueAccess, ...) share.
package access;

import java.lang.reflect.Field;

public final class PrivateFields {
    private PrivateFields() {
    }

    /** The value of the field [name] that [owner] declares, on [target] (null for a static field). */
    public static Object read(Class<?> owner, Object target, String name) {
        try {
            return field(owner, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the field [name] that [owner] declares, on [target], to [value]. */
    public static void write(Class<?> owner, Object target, String name, Object value) {
        try {
            field(owner, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
