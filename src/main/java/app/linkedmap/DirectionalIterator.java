/*
 * Walks a chain of Nodes from a start node to an end node, forward through next when direction is
 * 0 and backward through prev otherwise. When a node is unlinked during the walk, it moves its
 * cursor and end past that node.
 */
package app.linkedmap;

import java.util.Iterator;

public final class DirectionalIterator extends RemovalListener implements Iterator {
    public final int direction;
    public Node current;
    public Node last;

    public DirectionalIterator(Node first, Node last, int direction) {
        this.direction = direction;
        this.last = last;
        current = first;
    }

    @Override
    public final void onRemoved(Node node) {
        // If the removed node is both the cursor and the end, both are cleared, so hasNext()
        // becomes false.
        if (last == node && node == current) {
            current = last = null;
        }
        if (last == node) {
            // The end moves one step back toward the start, so the walk still stops inside the
            // list.
            last = direction == 0 ? last.prev : last.next;
        }
        if (current == node) {
            // The cursor moves past the removed node. It becomes null when that node was also the
            // end.
            current = current != last && last != null ? step(current) : null;
        }
    }

    public final Node step(Node node) {
        return direction == 0 ? node.next : node.prev;
    }

    @Override
    public final boolean hasNext() {
        return current != null;
    }

    @Override
    public final Object next() {
        Node result = current;
        // The walk stops after returning last. For A, B, C going forward, next() returns A, B and
        // C, and then current becomes null.
        current = current != last && last != null ? step(current) : null;
        return result;
    }
}
