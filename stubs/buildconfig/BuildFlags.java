package buildconfig;

/** Stand-in for the AzAds ad module's BuildConfig; the module ships as a release build. */
public final class BuildFlags {
  public static final boolean isDebugBuild = false;

  private BuildFlags() {}
}
