/*
 * Fills ConnectingBinding from a nine-slot array that the library builds by walking the connecting
 * layout. Slot 0 is the root and slots 1 to 8 are the ids listed in viewIds. With no variables or
 * observed fields, a binding pass only clears the pending flag. So hasPendingBindings turns true
 * on construction or invalidateAll, and false after executeBindings.
 */
package app.binding;

import com.bridaren.casttotv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Concrete binding of the connecting layout. It has no bound variables.
 */
public final class ConnectingBindingImpl extends ConnectingBinding {

    /**
     * Id-to-slot table read by mapBindings. For example, img_close maps to 2, so views[2] becomes
     * iconView.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public ConnectingBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIds));
    }

    // Receives the layout's views, collected once by id.
    private ConnectingBindingImpl(View view, Object[] views) {
        // Slot order matters here: views[8] is txt_connecting_title and becomes titleView, and
        // views[4] is view_divider and becomes divider.
        super(view, (AppCompatImageView) views[2], (TextView) views[8], (View) views[4]);
        LinearLayout textLayout = (LinearLayout) views[1];
        LottieAnimationView loadingBar = (LottieAnimationView) views[5];
        TextView statusText = (TextView) views[7];
        TextView detailText = (TextView) views[6];
        TextView toggleText = (TextView) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        // Set under the lock so hasPendingBindings sees the pending state before requestRebind
        // runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and changes nothing.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; nothing is written to the views.
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.connecting_container, 1);
        viewIds.put(R.id.img_close, 2);
        viewIds.put(R.id.txt_header, 3);
        viewIds.put(R.id.view_divider, 4);
        viewIds.put(R.id.lottie_connecting, 5);
        viewIds.put(R.id.txt_connecting_description, 6);
        viewIds.put(R.id.txt_connecting_hint, 7);
        viewIds.put(R.id.txt_connecting_title, 8);
    }

}
