/*
 * Typed holder for the device search screen. One inflated search_device tree holds four state
 * panels (no wifi, searching, retry, list). The screen code decides which panel shows by toggling
 * these fields; the binding never switches them. bind finds every child by id once, wraps each of
 * the two shimmer views in its own ShimmerBinding and passes all of them to the constructor. The
 * data-binding overrides are empty, so no change reaches the views except through direct calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bridaren.casttotv.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Device search screen: no-wifi, searching, retry and list states, the device list, its buttons
 * and the two native ad frames with their shimmers.
 */
public class SearchDeviceBinding extends BaseBinding {
    public final LinearLayout rootView;
    public final LinearLayout layoutNoWifi;
    public final LinearLayout layoutSearching;
    public final LinearLayout layoutRetry;
    public final LinearLayout layoutList;
    public final RecyclerView recyclerDevices;
    public final View btnBack;
    public final View btnRetry;
    public final View btnRefresh;
    public final View btnHelp;
    public final TextView tvTitle;
    public final FrameLayout flNativeAd;
    public final FrameLayout flNativeAdTop;
    public final ShimmerBinding includeShimmer;
    public final ShimmerBinding includeShimmerTop;

    public SearchDeviceBinding(LinearLayout root, LinearLayout layoutNoWifi, LinearLayout layoutSearching, LinearLayout layoutRetry, LinearLayout layoutList, RecyclerView recyclerDevices, View btnBack, View btnRetry, View btnRefresh, View btnHelp, TextView tvTitle, FrameLayout flNativeAd, FrameLayout flNativeAdTop, ShimmerBinding includeShimmer, ShimmerBinding includeShimmerTop) {
        // BaseBinding gets the root, 0 and null; rootView keeps the root typed as LinearLayout so
        // callers need no cast.
        super(root, 0, null);
        this.rootView = root;
        this.layoutNoWifi = layoutNoWifi;
        this.layoutSearching = layoutSearching;
        this.layoutRetry = layoutRetry;
        this.layoutList = layoutList;
        this.recyclerDevices = recyclerDevices;
        this.btnBack = btnBack;
        this.btnRetry = btnRetry;
        this.btnRefresh = btnRefresh;
        this.btnHelp = btnHelp;
        this.tvTitle = tvTitle;
        this.flNativeAd = flNativeAd;
        this.flNativeAdTop = flNativeAdTop;
        this.includeShimmer = includeShimmer;
        this.includeShimmerTop = includeShimmerTop;
    }

    public static SearchDeviceBinding inflate(LayoutInflater inflater) {
        // Built without a parent and not attached; the screen attaches the returned root itself.
        return bind(inflater.inflate(R.layout.search_device, null, false));
    }

    public static SearchDeviceBinding bind(View view) {
        // Both shimmer views are looked up before the constructor call because each is passed
        // twice to its ShimmerBinding. The lower and upper ad slots each get their own wrapper, so
        // one can stop shimmering while the other still loads.
        ShimmerFrameLayout shimmer = view.findViewById(R.id.includeShimmer);
        ShimmerFrameLayout shimmerTop = view.findViewById(R.id.includeShimmerTop);
        // The four buttons are kept as plain View with no cast, so any view type at those ids is
        // accepted. The panels, list, title and ad frames are cast and throw on a different view
        // type. A missing id leaves its field null.
        return new SearchDeviceBinding((LinearLayout) view,
                (LinearLayout) view.findViewById(R.id.layoutNoWifi),
                (LinearLayout) view.findViewById(R.id.layoutSearching),
                (LinearLayout) view.findViewById(R.id.layoutRetry),
                (LinearLayout) view.findViewById(R.id.layoutList),
                (RecyclerView) view.findViewById(R.id.recyclerDevices),
                view.findViewById(R.id.btnBack),
                view.findViewById(R.id.btnRetry),
                view.findViewById(R.id.btnRefresh),
                view.findViewById(R.id.btnHelp),
                (TextView) view.findViewById(R.id.tvTitle),
                (FrameLayout) view.findViewById(R.id.flNativeAd),
                (FrameLayout) view.findViewById(R.id.flNativeAdTop),
                new ShimmerBinding(shimmer, shimmer, 0),
                new ShimmerBinding(shimmerTop, shimmerTop, 0));
    }

    /**
     * Nothing is bound by expression, so there is nothing to execute.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Always false: no binding ever waits to be applied.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Every variable is refused, so data-binding variables cannot drive the state panels.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
