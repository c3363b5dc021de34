package loader;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an R8-merged SDK-internal URI loader (loading flag, load(uri)): loads are recorded in order; nothing is fetched. */
public final class UriLoader {
  public boolean loading;
  public final List<Uri> loaded = new ArrayList<>();

  public void load(Uri uri) {
    if (loading) {
      return;
    }
    loading = true;
    loaded.add(uri);
    loading = false;
  }
}
