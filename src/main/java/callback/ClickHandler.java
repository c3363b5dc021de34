package callback;

import android.view.View;

/**
 * Receives the clicks of a binding's ClickListener, with the source id the listener was built with.
 */
public interface ClickHandler {
    /**
     * sourceId tells apart the views that share one handler.
     */
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
