package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for layout_input_dialog_reskin, with an edit field and five text views. Its constructor passes 0
 * and null to the superclass.
 */
public abstract class LayoutInputDialogReskinBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final EditText editText;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView hintView;
    public final TextView errorView;
    public final TextView titleView;

    /**
     * titleView is the second parameter though it is declared last. All five text views share one
     * type, so a swapped argument compiles and shows text in the wrong view.
     */
    public LayoutInputDialogReskinBinding(View view, EditText editText, TextView titleView, TextView labelView, TextView valueView, TextView hintView, TextView errorView) {
        super(null, view, 0);
        this.editText = editText;
        this.titleView = titleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.errorView = errorView;
    }

}
