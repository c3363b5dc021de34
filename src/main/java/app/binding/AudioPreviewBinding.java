/*
 * Holds the views of the audio preview screen as final fields, each set once in the constructor
 * and never reassigned. The binding hooks below do nothing: no variables are held and no field
 * changes are observed, so every update to the title, times, seek bar or buttons has to be made
 * directly on these fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.fragment_audio_preview, handed in by AudioPreviewFragment.inflateBinding.
 */
public class AudioPreviewBinding extends BaseBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnPlay;
    public final AppCompatImageView btnNext;
    public final AppCompatImageView btnPlayNext;
    public final AppCompatImageView btnCast;
    public final AppCompatImageView btnPre;
    public final AppCompatImageView btnPlayPrevious;
    public final AppCompatTextView tvTitle;
    public final FrameLayout frAdsBanner;
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView tvCurrentTime;
    public final AppCompatTextView tvTotalTime;
    public final AppCompatTextView tvPermission;

    /**
     * Stores each view exactly as given, with no lookups and no null checks, so a null argument
     * leaves that field null for the binding's life.
     */
    public AudioPreviewBinding(ConstraintLayout root, AppCompatImageView btnBack, AppCompatImageView btnPlay, AppCompatImageView btnNext, AppCompatImageView btnPlayNext, AppCompatImageView btnCast, AppCompatImageView btnPre, AppCompatImageView btnPlayPrevious, AppCompatTextView tvTitle, FrameLayout frAdsBanner, AppCompatSeekBar seekBar, AppCompatTextView tvCurrentTime, AppCompatTextView tvTotalTime, AppCompatTextView tvPermission) {
        // Passes root to the base binding with 0 and null as its other two arguments; rootView
        // keeps the same root typed as ConstraintLayout.
        super(root, 0, null);
        this.rootView = root;
        this.btnBack = btnBack;
        this.btnPlay = btnPlay;
        this.btnNext = btnNext;
        this.btnPlayNext = btnPlayNext;
        this.btnCast = btnCast;
        this.btnPre = btnPre;
        this.btnPlayPrevious = btnPlayPrevious;
        this.tvTitle = tvTitle;
        this.frAdsBanner = frAdsBanner;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.tvPermission = tvPermission;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, because executeBindings has nothing to run and so no binding work is ever
     * queued.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Rejects every variable id by returning false, since this binding holds no variables.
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
