/*
 * Typed holder for the screen mirroring page. bind casts the inflated fragment_screen_mirroring
 * tree to LinearLayout and finds the back image, two texts and the banner frame by id. The
 * data-binding overrides are empty, so the fragment sets texts and click listeners directly
 * through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bridaren.casttotv.R;

/**
 * Screen mirroring screen: back, start mirroring, how-to and the banner slot.
 */
public class ScreenMirroringBinding extends BaseBinding {
    public final LinearLayout rootView;
    public final ImageView backImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final FrameLayout frAdsBanner;

    public ScreenMirroringBinding(LinearLayout root, ImageView backImage, TextView primaryText, TextView secondaryText, FrameLayout frAdsBanner) {
        // BaseBinding receives the root, 0 and null as they are; rootView keeps the same root,
        // typed as LinearLayout.
        super(root, 0, null);
        this.rootView = root;
        this.backImage = backImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.frAdsBanner = frAdsBanner;
    }

    public static ScreenMirroringBinding inflate(LayoutInflater inflater) {
        // Inflated detached; the fragment returns this root from its view creation, and the system
        // then attaches it.
        return bind(inflater.inflate(R.layout.fragment_screen_mirroring, null, false));
    }

    public static ScreenMirroringBinding bind(View view) {
        // The top view must be a LinearLayout; a missing id leaves that field null.
        return new ScreenMirroringBinding((LinearLayout) view,
                (ImageView) view.findViewById(R.id.backImage),
                (TextView) view.findViewById(R.id.primaryText),
                (TextView) view.findViewById(R.id.secondaryText),
                (FrameLayout) view.findViewById(R.id.frAdsBanner));
    }

    /**
     * Empty because nothing is bound by expression; the banner frame is filled by whoever loads
     * the ad.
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
     * Any variable id gets false, meaning this binding accepts no variables.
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
