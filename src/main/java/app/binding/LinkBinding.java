/*
 * Exposes the fragment_link layout's back icon, title text and WebView as fields. This binding
 * itself loads nothing into the WebView and sets no title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bridaren.casttotv.R;

/**
 * Web page screen opened from settings: back, title and the page.
 */
public class LinkBinding extends BaseBinding {
    public final LinearLayout rootView;
    public final ImageView tapBack;
    public final TextView txtTitle;
    public final WebView webView;

    /**
     * Keeps each view as passed in, with no checks.
     */
    public LinkBinding(LinearLayout root, ImageView tapBack, TextView txtTitle, WebView webView) {
        super(root, 0, null);
        this.rootView = root;
        this.tapBack = tapBack;
        this.txtTitle = txtTitle;
        this.webView = webView;
    }

    /**
     * Inflates fragment_link detached, with no parent layout params.
     */
    public static LinkBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_link, null, false));
    }

    /**
     * The WebView is reached by findViewById like the other views. If the layout lacks any of
     * these ids, that field is null, and a view of the wrong class fails its cast.
     */
    public static LinkBinding bind(View view) {
        return new LinkBinding((LinearLayout) view,
                (ImageView) view.findViewById(R.id.tapBack),
                (TextView) view.findViewById(R.id.txtTitle),
                (WebView) view.findViewById(R.id.webView));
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
     * Always false, because no variables are bound.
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
