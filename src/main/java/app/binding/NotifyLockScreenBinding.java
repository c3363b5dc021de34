/*
 * Keeps the views of the lock-screen notice layout so callers can reach them without looking them
 * up again. inflate builds the layout detached and hands it to bind. bind finds each child by id
 * once and passes them to the constructor, and getRoot returns the child found as rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridaren.casttotv.R;

/**
 * Lock-screen notice: banner picture, app name, description, unlock button, time and date.
 */
public final class NotifyLockScreenBinding implements ViewBinding {
    public final View rootLayout;
    public final ImageView bannerImg;
    public final TextView nameApp;
    public final TextView description;
    public final View unlockBg;
    public final TextView timeLabel;
    public final TextView dateLabel;

    public NotifyLockScreenBinding(View rootLayout, ImageView bannerImg, TextView nameApp, TextView description, View unlockBg, TextView timeLabel, TextView dateLabel) {
        this.rootLayout = rootLayout;
        this.bannerImg = bannerImg;
        this.nameApp = nameApp;
        this.description = description;
        this.unlockBg = unlockBg;
        this.timeLabel = timeLabel;
        this.dateLabel = dateLabel;
    }

    public static NotifyLockScreenBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree unattached, so the caller must add
        // it to a window or activity itself.
        return bind(inflater.inflate(R.layout.activity_notify_lock_screen, null, false));
    }

    public static NotifyLockScreenBinding bind(View view) {
        // The root field is the child with id rootLayout, not the view passed in, so getRoot
        // returns that child. An id missing from the layout leaves its field null, and a view of
        // another type makes a cast throw.
        return new NotifyLockScreenBinding(view.findViewById(R.id.rootLayout),
                (ImageView) view.findViewById(R.id.bannerImg),
                (TextView) view.findViewById(R.id.nameApp),
                (TextView) view.findViewById(R.id.description),
                view.findViewById(R.id.unlockBg),
                (TextView) view.findViewById(R.id.timeLabel),
                (TextView) view.findViewById(R.id.dateLabel));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
