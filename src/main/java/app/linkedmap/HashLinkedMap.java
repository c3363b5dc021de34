/*
 * LinkedMap that looks up keys in a HashMap index instead of walking the chain, and removes the
 * key from that index on removal.
 */
package app.linkedmap;

import java.util.HashMap;

public final class HashLinkedMap extends LinkedMap {
    public final HashMap index = new HashMap<>();

    @Override
    public final Node find(Object key) {
        return (Node) index.get(key);
    }

    @Override
    public final Object remove(Object key) {
        Object v = super.remove(key);
        // This runs after super.remove(), because that call uses find() and still needs the index
        // entry.
        index.remove(key);
        return v;
    }
}
