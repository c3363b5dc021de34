/*
 * Typed holder for the video preview screen, filled from views that were already found. It groups
 * the player surface, the transport buttons (previous, play/pause, next, rewind, forward), the
 * seek bar with its current and total time labels, the title and the banner frame. The empty
 * data-binding overrides mean the fragment drives every view directly: it updates the seek bar and
 * time labels and swaps the play/pause image itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of R.layout.video_preview, handed in by VideoPreviewFragment.inflateBinding.
 */
public class VideoPreviewBinding extends BaseBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnCast;
    public final AppCompatImageView btnPrev;
    public final AppCompatImageView btnPlayPause;
    public final AppCompatImageView btnNext;
    public final AppCompatImageView btnRewind;
    public final AppCompatImageView btnForward;
    public final AppCompatTextView btnClose;
    public final FrameLayout frAdsBanner;
    /**
     * An ExoPlayer PlayerView; the fragment attaches its player to it.
     */
    public final PlayerView playerStatus;
    /**
     * Nothing here links the bar to the player's position; both the progress and the labels beside
     * it are set by the caller.
     */
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView tvTimeCurrent;
    public final AppCompatTextView tvTimeTotal;
    public final AppCompatTextView tvTitle;

    public VideoPreviewBinding(ConstraintLayout root, AppCompatImageView btnBack, AppCompatImageView btnCast, AppCompatImageView btnPrev, AppCompatImageView btnPlayPause, AppCompatImageView btnNext, AppCompatImageView btnRewind, AppCompatImageView btnForward, AppCompatTextView btnClose, FrameLayout frAdsBanner, PlayerView playerStatus, AppCompatSeekBar seekBar, AppCompatTextView tvTimeCurrent, AppCompatTextView tvTimeTotal, AppCompatTextView tvTitle) {
        // BaseBinding receives the root, 0 and null; rootView keeps it typed as ConstraintLayout.
        super(root, 0, null);
        this.rootView = root;
        this.btnBack = btnBack;
        this.btnCast = btnCast;
        this.btnPrev = btnPrev;
        this.btnPlayPause = btnPlayPause;
        this.btnNext = btnNext;
        this.btnRewind = btnRewind;
        this.btnForward = btnForward;
        this.btnClose = btnClose;
        this.frAdsBanner = frAdsBanner;
        this.playerStatus = playerStatus;
        this.seekBar = seekBar;
        this.tvTimeCurrent = tvTimeCurrent;
        this.tvTimeTotal = tvTimeTotal;
        this.tvTitle = tvTitle;
    }

    /**
     * Nothing is bound by expression, so no view is updated from here.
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
     * No variables exist, so every id gets false.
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
