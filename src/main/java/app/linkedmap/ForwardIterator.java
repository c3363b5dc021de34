/*
 * Iterates a LinkedMap from head to tail through next links, starting from whatever head is at the
 * first next() call.
 */
package app.linkedmap;

import java.util.Iterator;

public final class ForwardIterator extends RemovalListener implements Iterator {
    public final LinkedMap list;
    public Node current;
    public boolean started;

    public ForwardIterator(LinkedMap list) {
        this.list = list;
        // While started is true, the cursor has not moved yet, and the next call begins at
        // list.head.
        this.started = true;
    }

    @Override
    public final void onRemoved(Node node) {
        if (node == current) {
            // If the current node is removed, the cursor backs up to its predecessor. When there
            // is none, started is set again so the walk restarts from the head.
            started = (current = current.prev) == null;
        }
    }

    @Override
    public final boolean hasNext() {
        // Before the first call, this asks whether the list has a head. After that, it asks
        // whether the current node has a successor.
        return started ? list.head != null : current != null && current.next != null;
    }

    @Override
    public final Object next() {
        if (started) {
            started = false;
            current = list.head;
        } else {
            current = current != null ? current.next : null;
        }
        return current;
    }
}
