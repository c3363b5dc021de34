// Stands in for AppCompat's package-private TooltipCompatHandler (below API 26): the pending and active handlers, and a handler that shows the text as a Toast on long click.
package app.player.ui;

import android.view.View;
import android.widget.Toast;

public class TooltipCompat implements View.OnLongClickListener, View.OnHoverListener {
    public static TooltipCompat pendingHandler;
    public static TooltipCompat activeHandler;

    public final View anchor;
    private final CharSequence tooltipText;
    private Toast toast;

    public TooltipCompat(View anchor, CharSequence tooltipText) {
        this.anchor = anchor;
        this.tooltipText = tooltipText;
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    /**
     * Only stores it; AppCompat's cancels the old pending show and schedules this one.
     */
    public static void setPendingHandler(TooltipCompat handler) {
        pendingHandler = handler;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activeHandler != null) {
            activeHandler.hide();
        }
        activeHandler = this;
        toast = Toast.makeText(anchor.getContext(), tooltipText, Toast.LENGTH_SHORT);
        toast.show();
        return true;
    }

    @Override
    public boolean onHover(View v, android.view.MotionEvent event) {
        return false;
    }

    public void hide() {
        if (activeHandler == this) {
            activeHandler = null;
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        }
    }
}
