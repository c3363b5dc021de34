package callbacks;

import java.util.List;

/** Stand-in for Crashlytics' MetaDataStore as the rollouts write sees it: takes a session's list under its name. */
public interface ListCallback {
  void onResult(String name, List<String> values);
}
