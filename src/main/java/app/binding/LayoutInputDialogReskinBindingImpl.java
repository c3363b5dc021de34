/*
 * Input-dialog binding with no bound expressions. invalidateAll() sets bit 1 and requests a
 * rebind. executeBindings() only clears that flag under the lock. setVariable() and
 * onFieldChange() always return false because there are no variables or observed fields.
 */
package app.binding;

import com.bridaren.casttotv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * layout_input_dialog_reskin binding with no bound expressions. Its Q() only clears the dirty flags held by this class.
 */
public final class LayoutInputDialogReskinBindingImpl extends LayoutInputDialogReskinBinding {
    /**
     * Maps the ids of the error, title, input, label, container, value and hint views to slots 1
     * to 7 of the binding array.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;


    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txt_dialog_error, 1);
        VIEW_IDS.put(R.id.txt_dialog_title, 2);
        VIEW_IDS.put(R.id.edt_dialog_input, 3);
        VIEW_IDS.put(R.id.txt_dialog_label, 4);
        VIEW_IDS.put(R.id.input_dialog_container, 5);
        VIEW_IDS.put(R.id.txt_dialog_value, 6);
        VIEW_IDS.put(R.id.txt_dialog_hint, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Here full invalidation uses bit 1, while the sibling bindings use 2 or 4. Only
            // nonzero matters to hasPendingBindings().
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes the root, the edit field and five texts to the superclass in this exact order: title,
     * label, value, hint, error.
     */
    public LayoutInputDialogReskinBindingImpl(View view, EditText editText, TextView titleView, TextView labelView, TextView valueView, TextView hintView, TextView errorView) {
        super(view, editText, titleView, labelView, valueView, hintView, errorView);
    }
}
