/*
 * Gives the photo screen typed access to the fragment_photo layout: the back, cast and disconnect
 * controls, the tab strip and the ViewPager2. inflate and bind both end in the constructor, which
 * stores the views unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.bridaren.casttotv.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Photo tabs: back, cast and disconnect buttons, the tab strip and its pager.
 */
public class FragmentPhotoBinding extends BaseBinding {
    public final LinearLayout rootView;
    public final View btnBack;
    public final View btnCastToTv;
    public final View btnDisconnect;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The three buttons are typed as plain View, so any view type in the layout fits them. Only
     * the tab strip and the pager need their exact classes.
     */
    public FragmentPhotoBinding(LinearLayout root, View btnBack, View btnCastToTv, View btnDisconnect, TabLayout tabLayout, ViewPager2 viewPager) {
        super(root, 0, null);
        this.rootView = root;
        this.btnBack = btnBack;
        this.btnCastToTv = btnCastToTv;
        this.btnDisconnect = btnDisconnect;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The root is inflated with no parent and attachToRoot false, so it comes back detached.
     */
    public static FragmentPhotoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_photo, null, false));
    }

    /**
     * A lookup that finds no view leaves its field null. A view of the wrong class cast to
     * TabLayout or ViewPager2 throws at bind time.
     */
    public static FragmentPhotoBinding bind(View view) {
        return new FragmentPhotoBinding((LinearLayout) view,
                view.findViewById(R.id.btnBack),
                view.findViewById(R.id.btnCastToTv),
                view.findViewById(R.id.btnDisconnect),
                (TabLayout) view.findViewById(R.id.tabLayout),
                (ViewPager2) view.findViewById(R.id.viewPager));
    }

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
     * Accepts no variable id and always returns false.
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
