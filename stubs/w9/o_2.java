package w9;

/** Stands in for Gson's internal ObjectConstructor as R8 named it (m = construct). */
public interface o_2<T> {
    T m();
}
