/*
 * Collects the remote screen into a 52-slot array and hands 47 of those views to
 * LayoutRemoteNormalBinding in field order. Slot 0 is the root ConstraintLayout and slot 1 is the
 * content frame; neither is listed in viewIds. Slots 2 to 51 come from the ids in the static
 * table. The dirty flag is set to 1 on construction or invalidateAll and cleared by
 * executeBindings, which does no other work.
 */
package app.binding;

import com.bridaren.casttotv.R;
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
 * Concrete binding of layout_remote_normal. It has no bound variables, so binding only clears the pending flag.
 */
public final class LayoutRemoteNormalBindingImpl extends LayoutRemoteNormalBinding {

    /**
     * Id-to-slot table covering slots 2 to 51, one id per slot; the length 52 passed to
     * mapBindings is one more than the highest slot.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public LayoutRemoteNormalBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 52, null, viewIds));
    }

    // Receives the layout's views, collected once by id.
    private LayoutRemoteNormalBindingImpl(View view, Object[] views) {
        // Argument n of this call feeds field n of the base class. Trace: the second argument,
        // views[14], is remote_subtitle_text and becomes subtitleText. The twelfth, views[39], is
        // remote_name_text and becomes nameText. The shimmer slot is the one nullable case: when
        // views[2] is null, the header binding is null instead of a ShimmerBinding.bindCompact
        // result.
        super(view, (AppCompatTextView) views[23], (AppCompatTextView) views[14], (AppCompatTextView) views[15], (AppCompatTextView) views[16], (AppCompatTextView) views[17], (AppCompatTextView) views[18], (AppCompatTextView) views[19], (AppCompatTextView) views[20], (AppCompatTextView) views[21], (AppCompatTextView) views[22], (AppCompatImageView) views[4], (AppCompatTextView) views[39], (AppCompatTextView) views[24], (AppCompatImageView) views[6], (AppCompatImageView) views[9], (AppCompatImageView) views[11], (View) views[28], (View) views[51], (AppCompatTextView) views[34], (AppCompatImageView) views[49], (AppCompatTextView) views[37], (AppCompatTextView) views[31], (View) views[29], (AppCompatTextView) views[44], (View) views[42], (AppCompatImageView) views[48], (AppCompatTextView) views[30], (AppCompatImageView) views[47], (View) views[41], (AppCompatImageView) views[45], (AppCompatTextView) views[36], (AppCompatTextView) views[33], (View) views[27], (AppCompatTextView) views[32], (AppCompatImageView) views[46], (AppCompatImageView) views[10], (AppCompatTextView) views[12], (AppCompatImageView) views[8], (View) views[26], (View) views[50], (AppCompatTextView) views[38], (FrameLayout) views[1], (RelativeLayout) views[25], (GridLayout) views[13], (NestedScrollView) views[7], views[2] != null ? ShimmerBinding.bindCompact((View) views[2]) : null, (AppCompatTextView) views[5]);
        GridLayout secondaryGrid = (GridLayout) views[43];
        LinearLayout firstRow = (LinearLayout) views[35];
        LinearLayout secondRow = (LinearLayout) views[40];
        RelativeLayout topRow = (RelativeLayout) views[3];
        // Slots 0 and 1 have no entry in viewIds, so their tags are reset to null here once the
        // views are collected.
        this.contentFrame.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(view);
        synchronized (this) {
            // Marks everything pending before requestRebind schedules a pass; executeBindings
            // resets it to 0.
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
        // No variable id is accepted, so layout variables cannot be set through this binding.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Built once when the class loads, before any constructor reads it through mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.shimmer_native, 2);
        viewIds.put(R.id.toolbar_layout, 3);
        viewIds.put(R.id.remote_avatar_image, 4);
        viewIds.put(R.id.txt_title, 5);
        viewIds.put(R.id.remote_edit_icon, 6);
        viewIds.put(R.id.scroll_view, 7);
        viewIds.put(R.id.remote_section_icon_d, 8);
        viewIds.put(R.id.remote_share_icon, 9);
        viewIds.put(R.id.remote_section_icon_c, 10);
        viewIds.put(R.id.remote_more_icon, 11);
        viewIds.put(R.id.remote_section_text, 12);
        viewIds.put(R.id.remote_grid_layout, 13);
        viewIds.put(R.id.remote_subtitle_text, 14);
        viewIds.put(R.id.remote_email_text, 15);
        viewIds.put(R.id.remote_phone_text, 16);
        viewIds.put(R.id.remote_address_text, 17);
        viewIds.put(R.id.remote_birthday_text, 18);
        viewIds.put(R.id.remote_gender_text, 19);
        viewIds.put(R.id.remote_bio_text, 20);
        viewIds.put(R.id.remote_count_text, 21);
        viewIds.put(R.id.remote_status_text, 22);
        viewIds.put(R.id.remote_title_text, 23);
        viewIds.put(R.id.remote_age_text, 24);
        viewIds.put(R.id.remote_content_layout, 25);
        viewIds.put(R.id.remote_section_divider_three, 26);
        viewIds.put(R.id.remote_section_divider_two, 27);
        viewIds.put(R.id.remote_divider_top, 28);
        viewIds.put(R.id.remote_divider_middle, 29);
        viewIds.put(R.id.remote_info_text, 30);
        viewIds.put(R.id.remote_note_text, 31);
        viewIds.put(R.id.remote_section_label, 32);
        viewIds.put(R.id.remote_section_subtitle, 33);
        viewIds.put(R.id.remote_badge_text, 34);
        viewIds.put(R.id.remote_panel_one, 35);
        viewIds.put(R.id.remote_section_header, 36);
        viewIds.put(R.id.remote_link_text, 37);
        viewIds.put(R.id.remote_footer_text, 38);
        viewIds.put(R.id.remote_name_text, 39);
        viewIds.put(R.id.remote_panel_two, 40);
        viewIds.put(R.id.remote_section_divider, 41);
        viewIds.put(R.id.remote_divider_lower, 42);
        viewIds.put(R.id.remote_grid_secondary, 43);
        viewIds.put(R.id.remote_tag_text, 44);
        viewIds.put(R.id.remote_section_icon, 45);
        viewIds.put(R.id.remote_section_icon_b, 46);
        viewIds.put(R.id.remote_action_icon, 47);
        viewIds.put(R.id.remote_info_icon, 48);
        viewIds.put(R.id.remote_badge_icon, 49);
        viewIds.put(R.id.remote_section_divider_four, 50);
        viewIds.put(R.id.remote_divider_bottom, 51);
    }

}
