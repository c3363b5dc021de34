/*
 * Doubly linked list of key-value Nodes with lookup, removal, equality, hashing and printing. Each
 * iterator() call registers its iterator in a weak map. remove() tells every live iterator about
 * the node before unlinking it, so their cursors can step past it.
 */
package app.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {
    public Node head, tail;
    /**
     * Weak keys let iterators that are no longer referenced drop out without being unregistered.
     * The Boolean values carry no meaning.
     */
    public final WeakHashMap iterators = new WeakHashMap<>();
    /**
     * Number of key-value mappings contained in this map.
     */
    public int size = 0;

    /**
     * Scans from the head using equals on each node's key. It returns null when the key is absent
     * or the list is empty. Node keys must be non-null because equals is called on them.
     */
    public Node find(Object key) {
        Node node = head;
        while (node != null && !node.key.equals(key))
            node = node.next;
        return node;
    }

    public Object remove(Object key) {
        Node node = find(key);
        if (node == null)
            return null;
        size--;
        // Listeners are told about the removal while the node still has its prev and next links,
        // which they use to move past it.
        if (!iterators.isEmpty()) {
            Set set = iterators.keySet();
            for (RemovalListener it : (Set<RemovalListener>) set) {
                it.onRemoved(node);
            }
        }
        // Unlinks the node. A missing prev or next means the node was the head or the tail, and
        // that end pointer moves instead.
        Node prev = node.prev, next = node.next;
        if (prev != null)
            prev.next = next;
        else
            head = next;

        if (next != null)
            next.prev = prev;
        else
            tail = prev;

        // Clearing the removed node's links stops it from reaching back into the list.
        node.prev = null;
        node.next = null;
        return node.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof LinkedMap))
            return false;
        final LinkedMap linkedMap = (LinkedMap) o;
        if (size != linkedMap.size)
            return false;
        Iterator it1 = iterator();
        Iterator it2 = linkedMap.iterator();
        // Entries are compared pairwise in list order, so two maps holding the same entries in
        // different orders are not equal.
        while (it1.hasNext() && it2.hasNext()) {
            Map.Entry entry1 = (Map.Entry) it1.next();
            Object obj2 = it2.next();
            if (entry1 == null && obj2 != null
                    || (entry1 != null && !entry1.equals(obj2))) {
                return false;
            }
        }
        return !(it1.hasNext() || it2.hasNext());
    }

    /**
     * Returns the total sum of all elements' hash code.
     */
    @Override
    public final int hashCode() {
        int h = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            h += ((Map.Entry) it.next()).hashCode();
        }
        return h;
    }

    @Override
    public final Iterator iterator() {
        // Direction 0 walks from head to tail. The iterator fixes the current tail as its end when
        // it is created.
        DirectionalIterator dit = new DirectionalIterator(head, tail, 0);
        iterators.put(dit, Boolean.FALSE);
        return dit;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext())
                sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }
}
