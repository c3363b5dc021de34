/*
 * Typed holder for the video tabs screen. It takes views that are already found and has no inflate
 * or bind of its own. A TabLayout and a ViewPager2 are kept side by side so the caller can link
 * them; back, cast and disconnect are image buttons the caller wires itself.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of R.layout.video (video tabs), handed in by VideoFragment.inflateBinding.
 */
public class VideoBinding extends BaseBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnCastToTv;
    public final AppCompatImageView btnDisconnect;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public VideoBinding(RelativeLayout root, AppCompatImageView btnBack, AppCompatImageView btnCastToTv, AppCompatImageView btnDisconnect, TabLayout tabLayout, ViewPager2 pager) {
        // BaseBinding gets the root, 0 and null unchanged; rootView is the same root typed as
        // RelativeLayout.
        super(root, 0, null);
        this.rootView = root;
        this.btnBack = btnBack;
        this.btnCastToTv = btnCastToTv;
        this.btnDisconnect = btnDisconnect;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    /**
     * Nothing is bound by expression, so nothing runs here.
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
     * Every variable id is refused with false.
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
