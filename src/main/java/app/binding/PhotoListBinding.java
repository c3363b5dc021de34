/*
 * Typed holder for the views of one media tab page: the item RecyclerView, four native ad frames
 * and two shimmer wrappers. bind looks each view up once in the inflated photo_list tree and
 * builds the wrappers itself. The data-binding overrides do nothing and report that nothing is
 * pending, so the screen code changes views only through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bridaren.casttotv.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Page of the media tabs: the item list and the native ad frames (top and bottom, item and
 * album) with their shimmers.
 */
public class PhotoListBinding extends BaseBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final FrameLayout flNativeAd;
    public final FrameLayout flNativeAdTop;
    public final FrameLayout itemNativeAdFrame;
    public final FrameLayout albumNativeAdFrame;
    public final ShimmerBinding itemNativeShimmer;
    public final ShimmerBinding albumNativeShimmer;

    public PhotoListBinding(LinearLayout root, RecyclerView recyclerView, FrameLayout flNativeAd, FrameLayout flNativeAdTop, FrameLayout itemNativeAdFrame, FrameLayout albumNativeAdFrame, ShimmerBinding itemNativeShimmer, ShimmerBinding albumNativeShimmer) {
        // root, 0 and null go to BaseBinding unchanged; rootView keeps a copy of the root typed as
        // LinearLayout for callers here.
        super(root, 0, null);
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.flNativeAd = flNativeAd;
        this.flNativeAdTop = flNativeAdTop;
        this.itemNativeAdFrame = itemNativeAdFrame;
        this.albumNativeAdFrame = albumNativeAdFrame;
        this.itemNativeShimmer = itemNativeShimmer;
        this.albumNativeShimmer = albumNativeShimmer;
    }

    public static PhotoListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.photo_list, null, false));
    }

    public static PhotoListBinding bind(View view) {
        // Each shimmer view is found by its own id and wrapped on its own, so the item slot and
        // the album slot can show their loading placeholders independently.
        ShimmerFrameLayout itemNativeShimmerView = view.findViewById(R.id.itemNativeShimmer);
        ShimmerFrameLayout albumNativeShimmerView = view.findViewById(R.id.albumNativeShimmer);
        // The inflated top view must be a LinearLayout or this cast throws; each child whose id is
        // absent ends up null in its field.
        return new PhotoListBinding((LinearLayout) view,
                (RecyclerView) view.findViewById(R.id.recyclerView),
                (FrameLayout) view.findViewById(R.id.flNativeAd),
                (FrameLayout) view.findViewById(R.id.flNativeAdTop),
                (FrameLayout) view.findViewById(R.id.itemNativeAdFrame),
                (FrameLayout) view.findViewById(R.id.albumNativeAdFrame),
                new ShimmerBinding(itemNativeShimmerView, itemNativeShimmerView, 0),
                new ShimmerBinding(albumNativeShimmerView, albumNativeShimmerView, 0));
    }

    /**
     * Left empty because no variable or expression is bound; nothing is written to the views from
     * here.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Every variable id is refused with false, so setting a data-binding variable on this class
     * never takes effect.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observed field exists, so a change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
