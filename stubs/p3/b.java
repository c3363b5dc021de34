package p3;

import java.io.File;

/** Stands in for Glide's Encoder as R8 named it (e = encode). */
public interface b<T> {
    boolean e(T data, File file, i_2 options);
}
