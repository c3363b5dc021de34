package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Form binding with no bound expressions. Its Q() only clears the dirty flags held by this class.
 */
public final class FormBinding extends FormBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;


    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363095, 1);
        VIEW_IDS.put(2131363072, 2);
        VIEW_IDS.put(2131362205, 3);
        VIEW_IDS.put(2131363077, 4);
        VIEW_IDS.put(2131362430, 5);
        VIEW_IDS.put(2131363085, 6);
        VIEW_IDS.put(2131363087, 7);
    }

    @Override
    public final void Q() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean R() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public FormBinding(View view, EditText editText, TextView titleView, TextView labelView, TextView valueView, TextView hintView, TextView errorView) {
        super(view, editText, titleView, labelView, valueView, hintView, errorView);
    }
}
