package callback;

import android.view.View;

/**
 * Click listener a binding sets on its views; passes each click back to the binding with its
 * source id.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // Forwards every click with the fixed sourceId; a null mListener throws here, as it is not
        // checked.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
