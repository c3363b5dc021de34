package views;

import android.content.ClipData;
import android.view.ContentInfo;

/** Stands in for androidx.core's ContentInfoCompat.Compat interface as R8 named it. */
public interface ContentInfoSource {
    ContentInfo getContentInfo();

    int getSource2();

    ClipData getClip2();

    int getFlags2();
}
