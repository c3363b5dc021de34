/*
 * Holds the photo preview's views from fragment_photo_preview as typed fields. The constructor
 * takes ten views but fills eleven fields, because one field is a second name for an existing
 * button. No binding work runs here, so nothing in this class loads the image, sets the title or
 * fills the photo strip.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bridaren.casttotv.R;

/**
 * Photo preview: the large image, its title, the horizontal photo strip, navigation and cast
 * buttons and the banner frame. btnPrev is the same view as btnPrevious.
 */
public class FragmentPhotoPreviewBinding extends BaseBinding {
    public final LinearLayout rootView;
    public final View btnBack;
    public final View btnCast;
    public final View btnMenu;
    public final View btnPrevious;
    public final View btnNext;
    public final TextView tvFileTitle;
    public final ImageView imgPreview;
    public final RecyclerView rvPhotos;
    public final FrameLayout frAdsBanner;
    /**
     * Not a separate view. A click listener set through btnPrev replaces one set through
     * btnPrevious, and the other way round.
     */
    public final View btnPrev;

    /**
     * Has no btnPrev parameter. That field is derived inside from btnPrevious.
     */
    public FragmentPhotoPreviewBinding(LinearLayout root, View btnBack, View btnCast, View btnMenu, View btnPrevious, View btnNext, TextView tvFileTitle, ImageView imgPreview, RecyclerView rvPhotos, FrameLayout frAdsBanner) {
        super(root, 0, null);
        this.rootView = root;
        this.btnBack = btnBack;
        this.btnCast = btnCast;
        this.btnMenu = btnMenu;
        this.btnPrevious = btnPrevious;
        this.btnNext = btnNext;
        this.tvFileTitle = tvFileTitle;
        this.imgPreview = imgPreview;
        this.rvPhotos = rvPhotos;
        this.frAdsBanner = frAdsBanner;
        // Copies btnPrevious, so the two fields stay equal for the binding's life, null included.
        this.btnPrev = btnPrevious;
    }

    public static FragmentPhotoPreviewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_photo_preview, null, false));
    }

    /**
     * Each child comes from a single findViewById. An absent id leaves its field null, and an
     * ImageView or RecyclerView of another class fails its cast.
     */
    public static FragmentPhotoPreviewBinding bind(View view) {
        return new FragmentPhotoPreviewBinding((LinearLayout) view,
                view.findViewById(R.id.btnBack),
                view.findViewById(R.id.btnCast),
                view.findViewById(R.id.btnMenu),
                view.findViewById(R.id.btnPrevious),
                view.findViewById(R.id.btnNext),
                (TextView) view.findViewById(R.id.tvFileTitle),
                (ImageView) view.findViewById(R.id.imgPreview),
                (RecyclerView) view.findViewById(R.id.rvPhotos),
                (FrameLayout) view.findViewById(R.id.frAdsBanner));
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
     * Always false: this binding takes no variables.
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
