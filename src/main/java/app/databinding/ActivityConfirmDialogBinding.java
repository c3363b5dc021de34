/*
 * Finds the confirm dialog's title and its two button TextViews once by id and keeps them with the
 * root LinearLayout, so a caller inflates or binds once and then reads the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.bridaren.casttotv.R;

/**
 * View binding of the remote's "try again / close" dialog (activity_confirm_dialog).
 */
public final class ActivityConfirmDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView btnTryAgain;
    public final TextView btnClose;

    private ActivityConfirmDialogBinding(LinearLayout rootView, TextView tvTitle, TextView btnTryAgain, TextView btnClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnTryAgain = btnTryAgain;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityConfirmDialogBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root itself, for example with
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_confirm_dialog, null, false));
    }

    public static ActivityConfirmDialogBinding bind(View view) {
        // The layout's root must be a LinearLayout, or the cast throws.
        return new ActivityConfirmDialogBinding((LinearLayout) view,
                view.findViewById(R.id.tvTitle),
                view.findViewById(R.id.btnTryAgain),
                view.findViewById(R.id.btnClose));
    }
}
