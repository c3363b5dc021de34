// Stands in for AndroidX's package-private ViewCompat.dispatchUnhandledKeyEventBeforeCallback (below API 28): on a key press, the last-added unhandled-key listener of the deepest view that takes it consumes the key, and the view is captured until release.
package app.view.flow;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewCompat;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewKeyDispatcher {
    private ViewKeyDispatcher() {}

    public static boolean dispatchBeforeCallback(View root, KeyEvent event) {
        // AndroidX also runs key-up events through the listeners and returns whether one took
        // them; this stub answers false for any action but a press, without calling a listener.
        if (root == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        View consumer = dispatchInOrder(root, event);
        if (consumer != null && !KeyEvent.isModifierKey(event.getKeyCode())) {
            ViewKeyState state = (ViewKeyState) consumer.getRootView().getTag(2131362980);
            if (state != null) {
                if (state.capturedKeys == null) {
                    state.capturedKeys = new android.util.SparseArray<>();
                }
                state.capturedKeys.put(event.getKeyCode(), new WeakReference<>(consumer));
            }
        }
        return consumer != null;
    }

    private static View dispatchInOrder(View view, KeyEvent event) {
        if (!view.isAttachedToWindow()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View consumer = dispatchInOrder(group.getChildAt(i), event);
                if (consumer != null) {
                    return consumer;
                }
            }
        }
        ArrayList<?> listeners = (ArrayList<?>) view.getTag(2131362981);
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (((ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(i)).onUnhandledKeyEvent(view, event)) {
                    return view;
                }
            }
        }
        return null;
    }
}
