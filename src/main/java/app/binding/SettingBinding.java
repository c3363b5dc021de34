/*
 * Typed holder for the settings page. bind casts the inflated fragment_setting tree to
 * LinearLayout and finds the back image and five text rows by id. The rows are plain TextViews, so
 * the fragment attaches its own click listeners to them; the binding sets no listener or text
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bridaren.casttotv.R;

/**
 * Settings screen: back, language, share, rate, privacy policy and terms rows.
 */
public class SettingBinding extends BaseBinding {
    public final LinearLayout rootView;
    public final ImageView tapBack;
    public final TextView tapLanguage;
    public final TextView tapShareApp;
    public final TextView btnRateApp;
    public final TextView tapPolicy;
    public final TextView tapTermsUses;

    public SettingBinding(LinearLayout root, ImageView tapBack, TextView tapLanguage, TextView tapShareApp, TextView btnRateApp, TextView tapPolicy, TextView tapTermsUses) {
        // BaseBinding receives the root, 0 and null; rootView holds the same root as a
        // LinearLayout.
        super(root, 0, null);
        this.rootView = root;
        this.tapBack = tapBack;
        this.tapLanguage = tapLanguage;
        this.tapShareApp = tapShareApp;
        this.btnRateApp = btnRateApp;
        this.tapPolicy = tapPolicy;
        this.tapTermsUses = tapTermsUses;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // The tree is inflated without a parent; the fragment returns this root, and the system
        // attaches it.
        return bind(inflater.inflate(R.layout.fragment_setting, null, false));
    }

    public static SettingBinding bind(View view) {
        // The cast fails unless fragment_setting's top element is a LinearLayout. A row whose id
        // is missing is stored as null, and any click setup on it then fails.
        return new SettingBinding((LinearLayout) view,
                (ImageView) view.findViewById(R.id.tapBack),
                (TextView) view.findViewById(R.id.tapLanguage),
                (TextView) view.findViewById(R.id.tapShareApp),
                (TextView) view.findViewById(R.id.btnRateApp),
                (TextView) view.findViewById(R.id.tapPolicy),
                (TextView) view.findViewById(R.id.tapTermsUses));
    }

    /**
     * Empty because no expression ties data to these rows.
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
     * false for every id: no variable can be set on this binding.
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
