/*
 * Immutable key-value entry that also holds the prev and next links of the LinkedMap chain.
 */
package app.linkedmap;

import java.util.Map;

public final class Node implements Map.Entry {
    public final Object key;
    public Node prev, next;
    public final Object value;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof Node))
            return false;
        final Node entry = (Node) o;
        // Only another Node can be equal. Key and value are compared with equals, so both must be
        // non-null.
        if (!this.getKey().equals(entry.getKey()) || !(this.getValue().equals(entry.getValue())))
            return false;
        return true;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, the standard Map.Entry form. Equal maps therefore get
        // the same summed hashCode.
        return getKey().hashCode() ^ getValue().hashCode();
    }

    @Override
    public final Object setValue(Object object) {
        // Key and value are final, so an entry cannot be changed in place. To change a mapping,
        // remove it and create a new Node.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
