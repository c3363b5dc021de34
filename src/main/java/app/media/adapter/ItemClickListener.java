/*
 * Routes one click to one of three handlers chosen by mode, with the three Object fields meaning
 * different things in each. Mode 0 passes the clicked TvEntity and its holder's adapter position
 * to the DeviceAdapter's onItemClick callback. Mode 1 flips a FeatureModel's selection, mirrors it
 * on the row container, notifies the FeatureItemAdapter, then recolors the title. Every other mode
 * hands owner, item, holder and the view to a static method on s1_2.
 */
package app.media.adapter;

import com.bridaren.casttotv.R;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.feature.ui.FeatureItemAdapter;
import app.feature.ui.ItemViewHolder;
import app.model.FeatureModel;

import com.applovin.impl.s1_2;
import com.bridaren.casttotv.model.TvEntity;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;

    public final Object owner;

    public final Object item;

    public final Object holder;

    /**
     * The runtime types of owner, item and holder must match the casts of the branch that mode
     * selects, or onClick throws ClassCastException.
     */
    public ItemClickListener(Object owner, Object item, Object holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Function2 onItemClick = ((DeviceAdapter) owner).getOnItemClick();
                // The position is read when the click happens, not when the row was bound, so it
                // reflects any moves made since binding.
                Integer position = ((LanguageViewHolder) holder).getBindingAdapterPosition();
                onItemClick.invoke((TvEntity) item, position);
                break;
            }
            case 1: {
                // Toggle the selection and recolor the title to match it
                FeatureModel feature = (FeatureModel) owner;
                // The flipped value is computed once and applied to both the model and the
                // container, so the two cannot disagree.
                boolean selected = !feature.isSelected();
                feature.setSelected(selected);
                ItemViewHolder viewHolder = (ItemViewHolder) item;
                ((ConstraintLayout) viewHolder.getBinding().container).setSelected(selected);
                FeatureItemAdapter adapter = (FeatureItemAdapter) holder;
                // Runs after the model and container are updated, so the callback already sees the
                // new selection state.
                adapter.getOnSelectedItem().invoke();
                TextView title = (AppCompatTextView) viewHolder.getBinding().title;
                boolean isSelected = feature.isSelected();
                Context context = adapter.getContext();
                // Selected rows get the purple title and unselected rows get black_02, both
                // resolved through the adapter's context.
                title.setTextColor(isSelected ? context.getColor(R.color.purple) : context.getColor(R.color.black_02));
                break;
            }
            default:
                // Reached for any mode other than 0 or 1.
                s1_2.T((s1_2) owner, (Activity) item, (com.applovin.impl.sdk.j_2) holder, view);
                break;
        }
    }
}
