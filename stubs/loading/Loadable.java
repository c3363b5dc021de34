package loading;

/** Stands in for ExoPlayer's Loader.Loadable as R8 shrank it. */
public interface Loadable {
}
