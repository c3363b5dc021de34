/*
 * Ties the settings language screen's back icon, done label and language list to typed fields from
 * fragment_language_setting. inflate and bind both funnel into the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bridaren.casttotv.R;

/**
 * Language choice in settings: back, done and the language list.
 */
public class LanguageSettingBinding extends BaseBinding {
    public final LinearLayout rootView;
    public final ImageView tapBack;
    public final TextView btnDone;
    public final RecyclerView rcvLanguage;

    /**
     * Stores the views unchanged. Filling the list and handling clicks are not done here.
     */
    public LanguageSettingBinding(LinearLayout root, ImageView tapBack, TextView btnDone, RecyclerView rcvLanguage) {
        super(root, 0, null);
        this.rootView = root;
        this.tapBack = tapBack;
        this.btnDone = btnDone;
        this.rcvLanguage = rcvLanguage;
    }

    /**
     * Inflates with no parent and without attaching, so the caller attaches the returned root.
     */
    public static LanguageSettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_language_setting, null, false));
    }

    /**
     * Unlike LanguageItemBinding.bind, an absent id does not throw: findViewById returns null and
     * that field stays null.
     */
    public static LanguageSettingBinding bind(View view) {
        return new LanguageSettingBinding((LinearLayout) view,
                (ImageView) view.findViewById(R.id.tapBack),
                (TextView) view.findViewById(R.id.btnDone),
                (RecyclerView) view.findViewById(R.id.rcvLanguage));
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
     * Returns false for every variable id.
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
