package listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stands in for an R8-merged library listener registry: its pending listeners and its listener entries. */
public class ListenerRegistry {
    public final List<Object> pendingListeners = new ArrayList<>();
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
