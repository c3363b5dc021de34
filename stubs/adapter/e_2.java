package adapter;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Stands in for androidx.core's InputContentInfoCompat API-25 implementation as R8 named it: the platform InputContentInfo. */
public class e_2 {
    public final InputContentInfo info;

    public e_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
