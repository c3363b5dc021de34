/*
 * Builds the home screen's view holder from fragment_home, either by inflating the layout or by
 * binding a root that is already inflated, and exposes the device bar, the connect and feature
 * buttons and the native ad frame as fields. The shimmer inside the ad area is wrapped in its own
 * ShimmerBinding, held as nativeShimmer. The binding hooks are empty, so nothing updates these
 * views automatically.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bridaren.casttotv.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Home screen: the connected-device bar, the connect button, the feature buttons and the native ad
 * frame with its shimmer.
 */
public class FragmentHomeBinding extends BaseBinding {
    public final LinearLayout rootView;
    public final FrameLayout flNativeAd;
    public final LinearLayout layoutConnected;
    public final View btnConnectToTheTV;
    public final TextView tvDeviceName;
    public final View btnPhoto;
    public final View btnImage;
    public final View btnVideo;
    public final View btnAudio;
    public final View btnHelp;
    public final View btnSetting;
    public final View btnMirror;
    public final ShimmerBinding nativeShimmer;

    /**
     * Takes views that are already found and stores them unchanged, without checking them.
     */
    public FragmentHomeBinding(LinearLayout root, FrameLayout flNativeAd, LinearLayout layoutConnected, View btnConnectToTheTV, TextView tvDeviceName, View btnPhoto, View btnImage, View btnVideo, View btnAudio, View btnHelp, View btnSetting, View btnMirror, ShimmerBinding nativeShimmer) {
        super(root, 0, null);
        this.rootView = root;
        this.flNativeAd = flNativeAd;
        this.layoutConnected = layoutConnected;
        this.btnConnectToTheTV = btnConnectToTheTV;
        this.tvDeviceName = tvDeviceName;
        this.btnPhoto = btnPhoto;
        this.btnImage = btnImage;
        this.btnVideo = btnVideo;
        this.btnAudio = btnAudio;
        this.btnHelp = btnHelp;
        this.btnSetting = btnSetting;
        this.btnMirror = btnMirror;
        this.nativeShimmer = nativeShimmer;
    }

    /**
     * Inflates fragment_home with no parent and binds it. The returned root is detached and has no
     * parent layout params applied until the caller attaches it.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false));
    }

    /**
     * Looks up each child by id. An absent id gives a null field, and a child whose type does not
     * match its cast throws ClassCastException here. The feature buttons are plain View, so any
     * view type fits them.
     */
    public static FragmentHomeBinding bind(View view) {
        // The one ShimmerFrameLayout is found once and passed as both ShimmerBinding arguments,
        // with 0 as the third.
        ShimmerFrameLayout shimmer = view.findViewById(R.id.nativeShimmer);
        // The root must be a LinearLayout, or this cast throws.
        return new FragmentHomeBinding((LinearLayout) view,
                (FrameLayout) view.findViewById(R.id.flNativeAd),
                (LinearLayout) view.findViewById(R.id.layoutConnected),
                view.findViewById(R.id.btnConnectToTheTV),
                (TextView) view.findViewById(R.id.tvDeviceName),
                view.findViewById(R.id.btnPhoto),
                view.findViewById(R.id.btnImage),
                view.findViewById(R.id.btnVideo),
                view.findViewById(R.id.btnAudio),
                view.findViewById(R.id.btnHelp),
                view.findViewById(R.id.btnSetting),
                view.findViewById(R.id.btnMirror),
                new ShimmerBinding(shimmer, shimmer, 0));
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Always false: there is never pending binding work.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
