package app.binding;

import android.view.View;

/**
 * One row binding for the list rows; kind tells which two child views it holds: 1 audio (nameView,
 * sizeView), 2 feature (contentLayout, also named container, and titleView, also named title),
 * 3 video (imgVideo, txtDuration). Fields of the other kinds stay null.
 */
public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final int kind;
    public final View nameView;
    public final View sizeView;
    public final View contentLayout;
    public final View container;
    public final View titleView;
    public final View title;
    public final View imgVideo;
    public final View txtDuration;

    /**
     * A kind outside 1 to 3 sets only rootView and kind, leaving every child field null. Example:
     * kind 2 puts first in contentLayout and container, and second in titleView and title.
     */
    public ItemRowBinding(View root, View first, View second, int kind) {
        this.rootView = root;
        this.kind = kind;
        this.nameView = kind == 1 ? first : null;
        this.sizeView = kind == 1 ? second : null;
        this.contentLayout = kind == 2 ? first : null;
        // This must follow the contentLayout line. Reading a blank final before its assignment
        // does not compile.
        this.container = contentLayout;
        this.titleView = kind == 2 ? second : null;
        this.title = titleView;
        this.imgVideo = kind == 3 ? first : null;
        this.txtDuration = kind == 3 ? second : null;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
