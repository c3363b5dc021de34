package app.util.collection;

import androidx.collection.SimpleArrayMap;

/** Stands in for androidx.collection's SimpleArrayMap with keys and values typed Any?. */
public class KeyedArrayMap extends SimpleArrayMap<Object, Object> {
    public KeyedArrayMap(int capacity) {
        super(capacity);
    }
}
