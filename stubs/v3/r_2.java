package v3;

/** Stands in for Glide's ModelLoader as R8 named it. */
public interface r_2<Model, Data> {
}
