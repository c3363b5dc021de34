package v3;

/** Stands in for Glide's MultiModelLoaderFactory as R8 named it (b = build). */
public interface x_2 {
    <Model, Data> r_2<Model, Data> b(Class<Model> modelClass, Class<Data> dataClass);
}
