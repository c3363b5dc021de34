/*
 * Lifecycle observer whose behavior depends on kind. Kind 0 shows a received string in a
 * MessageActivity and hides a progress bar. Any other kind passes non-null values to a Kotlin
 * function.
 */
package app.message;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ads.control.activity.MessageActivity;

import kotlin.jvm.functions.Function1;

public final class ResultObserver implements Observer {
    public final Object target;
    /**
     * Selects the behavior in onChanged(). It is 0 for the text-and-progress update; any other
     * value means target is a Function1.
     */
    public final int kind;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                // For kind 0, the value must be a String and the target a MessageActivity, or
                // these casts throw.
                final String text = (String) object;
                final MessageActivity activity = (MessageActivity) target;
                ((TextView) activity.A.d).setText(text);
                ((ProgressBar) activity.A.c).setVisibility(View.GONE);
                return;
            }
            default: {
                // Null values are dropped, so the function never receives null.
                if (object != null) {
                    final Function1 function = (Function1) target;
                    function.invoke(object);
                }
                return;
            }
        }

    }
}
