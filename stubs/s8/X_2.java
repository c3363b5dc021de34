package s8;

import java.util.Map;

/** Stands in for an R8-renamed library result of the merged map factory: its map (d) and entry (f). */
public class X_2 {
    public Map<Object, Object> d;
    public W_2 f;
}
