// Stands in for an R8-merged class that the how-to row binding (app.binding.RelativeRowBinding) holds as its four buttons: a plain button view;
// its static n is MediaSessionCompat.ensureClassLoader, which TypedDelegate's metadata copy calls; the (Uri, ClipDescription, Uri, 25)
// constructor is androidx.core's InputContentInfoCompat base implementation (below API 25), over the running application.
package android.support.v4.media.session;

import android.app.ActivityThread;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

public class p_2 extends AppCompatButton {
    public p_2(Context context) {
        super(context);
    }

    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public p_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        super(ActivityThread.currentApplication());
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    /**
     * Sets p_2's class loader, where ensureClassLoader sets MediaSessionCompat's.
     */
    public static void n(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(p_2.class.getClassLoader());
        }
    }
}
