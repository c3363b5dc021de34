/*
 * Gives the rating dialog's code typed access to its views. inflate builds dialog_rating detached,
 * and bind casts the top view to FrameLayout and finds five children by id. The dialog fills the
 * texts and reads the chosen stars through these fields; the binding holds no state of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bridaren.casttotv.R;
import com.bridaren.casttotv.utils.view.RatingView;

/**
 * View binding of the rating dialog (layout dialog_rating): title, message, the arrow pointing at
 * the stars, the rate label and the star row.
 */
public final class RatingDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvMessage;
    public final AppCompatImageView ivArrow;
    public final AppCompatTextView tvRate;
    public final RatingView ratingBar;

    public RatingDialogBinding(FrameLayout root, AppCompatTextView tvTitle, AppCompatTextView tvMessage,
            AppCompatImageView ivArrow, AppCompatTextView tvRate, RatingView ratingBar) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.ivArrow = ivArrow;
        this.tvRate = tvRate;
        this.ratingBar = ratingBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        // The tree is not attached; whoever shows the dialog sets this root as its content.
        return bind(inflater.inflate(R.layout.dialog_rating, null, false));
    }

    public static RatingDialogBinding bind(View view) {
        // The top element of dialog_rating must be a FrameLayout or this cast throws. A star row
        // whose id is missing leaves ratingBar null.
        return new RatingDialogBinding((FrameLayout) view,
                (AppCompatTextView) view.findViewById(R.id.tvTitle),
                (AppCompatTextView) view.findViewById(R.id.tvMessage),
                (AppCompatImageView) view.findViewById(R.id.ivArrow),
                (AppCompatTextView) view.findViewById(R.id.tvRate),
                (RatingView) view.findViewById(R.id.ratingBar));
    }
}
