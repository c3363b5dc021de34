package v3;

/** Stands in for Glide's ModelLoaderFactory as R8 named it (b = build). */
public interface s_2<Model, Data> {
    r_2<Model, Data> b(x_2 factory);
}
