package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete profile binding. It has no bound variables, so binding only clears the pending flag.
 */
public final class ProfileBinding extends ProfileBaseBinding {

    /**
     * Maps view ids to slots 2 to 51. Slot 0 is the root layout, and slot 1 is contentFrame, which
     * is not in the map.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public ProfileBinding(View view) {
        // The count 52 must stay one more than the highest slot, which is 51. Adding a view means
        // raising this number and adding a viewIds entry.
        this(view, ViewDataBinding.mapBindings(null, view, 52, null, viewIds));
    }

    // Receives the layout's views, collected once by id.
    private ProfileBinding(View view, Object[] views) {
        // The slot order differs from the field order. For example, titleText is slot 23, nameText
        // is slot 39 and footerLabel is slot 5. Slot 2 is an included layout: when present it is
        // wrapped with ShimmerBinding.bindCompact, and when it is missing headerBinding is left
        // null rather than throwing an error.
        super(view, (AppCompatTextView) views[23], (AppCompatTextView) views[14], (AppCompatTextView) views[15], (AppCompatTextView) views[16], (AppCompatTextView) views[17], (AppCompatTextView) views[18], (AppCompatTextView) views[19], (AppCompatTextView) views[20], (AppCompatTextView) views[21], (AppCompatTextView) views[22], (AppCompatImageView) views[4], (AppCompatTextView) views[39], (AppCompatTextView) views[24], (AppCompatImageView) views[6], (AppCompatImageView) views[9], (AppCompatImageView) views[11], (View) views[28], (View) views[51], (AppCompatTextView) views[34], (AppCompatImageView) views[49], (AppCompatTextView) views[37], (AppCompatTextView) views[31], (View) views[29], (AppCompatTextView) views[44], (View) views[42], (AppCompatImageView) views[48], (AppCompatTextView) views[30], (AppCompatImageView) views[47], (View) views[41], (AppCompatImageView) views[45], (AppCompatTextView) views[36], (AppCompatTextView) views[33], (View) views[27], (AppCompatTextView) views[32], (AppCompatImageView) views[46], (AppCompatImageView) views[10], (AppCompatTextView) views[12], (AppCompatImageView) views[8], (View) views[26], (View) views[50], (AppCompatTextView) views[38], (FrameLayout) views[1], (RelativeLayout) views[25], (GridLayout) views[13], (NestedScrollView) views[7], views[2] != null ? ShimmerBinding.bindCompact((View) views[2]) : null, (AppCompatTextView) views[5]);
        // These four containers are resolved but not kept in any field.
        GridLayout secondaryGrid = (GridLayout) views[43];
        LinearLayout firstRow = (LinearLayout) views[35];
        LinearLayout secondRow = (LinearLayout) views[40];
        RelativeLayout topRow = (RelativeLayout) views[3];
        // Clearing the tag marks contentFrame as a bound view, like the root below.
        this.contentFrame.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // A non-zero value marks a first bind as pending until executeBindings clears it.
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
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so binding only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Every id maps to a different slot. Slots 0 and 1 are not looked up through this map.
        viewIds = new SparseIntArray();
        viewIds.put(2131362910, 2);
        viewIds.put(2131363015, 3);
        viewIds.put(2131362008, 4);
        viewIds.put(2131363060, 5);
        viewIds.put(2131362015, 6);
        viewIds.put(2131362885, 7);
        viewIds.put(2131362063, 8);
        viewIds.put(2131362018, 9);
        viewIds.put(2131362061, 10);
        viewIds.put(2131362019, 11);
        viewIds.put(2131362062, 12);
        viewIds.put(2131362405, 13);
        viewIds.put(2131361998, 14);
        viewIds.put(2131361999, 15);
        viewIds.put(2131362000, 16);
        viewIds.put(2131362001, 17);
        viewIds.put(2131362002, 18);
        viewIds.put(2131362003, 19);
        viewIds.put(2131362004, 20);
        viewIds.put(2131362005, 21);
        viewIds.put(2131362006, 22);
        viewIds.put(2131361997, 23);
        viewIds.put(2131362013, 24);
        viewIds.put(2131362402, 25);
        viewIds.put(2131362064, 26);
        viewIds.put(2131362051, 27);
        viewIds.put(2131362022, 28);
        viewIds.put(2131362030, 29);
        viewIds.put(2131362035, 30);
        viewIds.put(2131362027, 31);
        viewIds.put(2131362056, 32);
        viewIds.put(2131362048, 33);
        viewIds.put(2131362024, 34);
        viewIds.put(2131362403, 35);
        viewIds.put(2131362044, 36);
        viewIds.put(2131362026, 37);
        viewIds.put(2131362068, 38);
        viewIds.put(2131362009, 39);
        viewIds.put(2131362404, 40);
        viewIds.put(2131362039, 41);
        viewIds.put(2131362032, 42);
        viewIds.put(2131362313, 43);
        viewIds.put(2131362031, 44);
        viewIds.put(2131362041, 45);
        viewIds.put(2131362059, 46);
        viewIds.put(2131362038, 47);
        viewIds.put(2131362033, 48);
        viewIds.put(2131362025, 49);
        viewIds.put(2131362065, 50);
        viewIds.put(2131362023, 51);
    }

}
