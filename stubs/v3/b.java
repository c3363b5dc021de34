package v3;

import android.content.res.Resources;
import android.net.Uri;

/** Stands in for Glide's ResourceLoader as R8 named it: a resource id loaded through the loader of its android.resource URI. */
public class b<Data> implements r_2<Integer, Data> {
    public final Resources resources;
    public final r_2<Uri, Data> uriLoader;

    public b(Resources resources, r_2<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
