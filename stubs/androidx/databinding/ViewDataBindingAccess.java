// Stands in for the access R8 widened in the app: ViewDataBinding's protected mapBindings, setRootTag and requestRebind, called from outside the binding classes (DataBinderMapperImpl).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ViewDataBindingAccess {
    private ViewDataBindingAccess() {
    }

    /**
     * Passes a null component and null included layouts.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View view) {
        binding.setRootTag(view);
    }

    public static void requestRebind(ViewDataBinding binding) {
        binding.requestRebind();
    }
}
