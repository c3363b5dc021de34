// Stands in for the state of AndroidX's package-private ViewCompat.UnhandledKeyEventManager (below API 28): views with listeners, keys captured by a view, and the last event dispatched.
package app.view.flow;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ViewKeyState {
    public WeakHashMap<View, Boolean> capturedViews;
    public SparseArray<WeakReference<View>> capturedKeys;
    public WeakReference<KeyEvent> lastDispatchedEvent;
}
