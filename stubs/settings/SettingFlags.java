package settings;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for an R8-merged SDK-internal flag store (set(key, value)): flags by key, in memory. */
public final class SettingFlags {
  private final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

  public void set(String key, boolean value) {
    flags.put(key, value);
  }

  public boolean get(String key) {
    Boolean value = flags.get(key);
    return value != null && value;
  }
}
