package s8;

import java.util.Map;

/** Stands in for an R8-renamed library class whose f gives a map (an unidentified holder the merged map factory reads). */
public class p_2 {
    public Map<Object, Object> f() {
        return new java.util.HashMap<>();
    }
}
