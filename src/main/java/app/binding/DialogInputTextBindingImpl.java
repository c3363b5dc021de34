package app.binding;

import com.bridaren.casttotv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of the input-text dialog. It has no bound variables.
 */
public final class DialogInputTextBindingImpl extends DialogInputTextBinding {

    /**
     * Maps view ids to slots 1 to 5. Slot 0 is the root and is not looked up by id.
     */
    public static final SparseIntArray viewIds;
    /**
     * -1 sets every bit, so the binding is dirty from the start. The constructor then lowers it to
     * 1.
     */
    public long dirtyFlags = -1L;

    public DialogInputTextBindingImpl(View view) {
        // The count 6 must stay one more than the highest slot in viewIds. Otherwise a slot index
        // would fall outside the array.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIds));
    }

    // Receives the layout's views, collected once by id.
    private DialogInputTextBindingImpl(View view, Object[] views) {
        // The slots are not in field order: input is 4, clear is 1, back is 5. A layout change
        // must keep viewIds and these indices in step.
        super(view, (EditText) views[4], (ImageView) views[1], (ImageView) views[5]);
        // Both text views are resolved but not kept in any field.
        TextView titleText = (TextView) views[2];
        TextView subtitleText = (TextView) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        // Tags the root so that this binding can later be found from its view.
        setRootTag(view);
        synchronized (this) {
            // A non-zero value marks a first bind as pending until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The rebind only clears the flag again.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so binding only clears the pending flag.
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img_close, 1);
        viewIds.put(R.id.text_search_first, 2);
        viewIds.put(R.id.text_search_second, 3);
        // For example, edt_input_text at slot 4 becomes searchInput through views[4]. Moving it
        // here without changing the constructor would cast the wrong view.
        viewIds.put(R.id.edt_input_text, 4);
        viewIds.put(R.id.img_back, 5);
    }

}
