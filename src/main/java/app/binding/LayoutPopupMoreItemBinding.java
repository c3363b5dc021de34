/*
 * Popup row binding that sends clicks on its two text views to one replaceable
 * View.OnClickListener. The constructor maps the views, clears their tags, creates two
 * ClickListener callbacks numbered 1 and 2, and requests a first rebind. executeBindings()
 * attaches those callbacks when dirty bit 2 is set. Each click then comes back through
 * _internalCallbackOnClick() to the current listener field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;

public final class LayoutPopupMoreItemBinding extends ViewDataBinding implements ClickHandler {
    public static final int DEFAULT_ID;
    public long dirtyFlags;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * This field is read on every click, not stored in the callbacks, so it can be set or replaced
     * at any time. While it is null, clicks do nothing.
     */
    public View.OnClickListener listener;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    static {
        DEFAULT_ID = 0;
    }

    public LayoutPopupMoreItemBinding(View view) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, slot 1 the
        // subtitle and slot 2 the title.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    // The bound views are looked up before the superclass constructor runs.
    private LayoutPopupMoreItemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.titleView = (TextView) bindings[2];
        this.subtitleView = (TextView) bindings[1];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Bit 2 is the only flag executeBindings() checks, so setting it here makes the first
            // pass attach the click callbacks.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlagsLocal & 2L) != 0) {
            // Title clicks arrive with id 2 and subtitle clicks with id 1. Both ids reach the same
            // listener, so the view argument is what tells them apart.
            titleView.setOnClickListener(secondClickListener);
            subtitleView.setOnClickListener(firstClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        final View.OnClickListener handlerLocal;
        // Ids other than 1 or 2, or a null listener, fall through and the click is ignored.
        switch (id) {
            case 1: {
                handlerLocal = this.listener;
                if (!(handlerLocal == null)) {
                    handlerLocal.onClick(view);
                    return;
                }
                break;
            }
            case 2: {
                handlerLocal = this.listener;
                if (!(handlerLocal == null)) {
                    handlerLocal.onClick(view);
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
