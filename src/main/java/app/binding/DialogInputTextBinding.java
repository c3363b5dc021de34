package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the input-text dialog (dialog_input_text). It exposes the three views that callers use. Subclasses pick
 * them out of the views array.
 */
public abstract class DialogInputTextBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final EditText searchInput;
    public final ImageView clearIcon;
    public final ImageView backIcon;

    static {
        // There are no observable fields to track, which matches the 0 passed to the superclass
        // constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * These views are final, so a subclass must resolve them before calling this constructor.
     */
    public DialogInputTextBinding(View view, EditText searchInput, ImageView clearIcon, ImageView backIcon) {
        super(null, view, 0);
        // The base constructor runs before these assignments, so anything it calls sees these
        // fields as null.
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.backIcon = backIcon;
    }

}
