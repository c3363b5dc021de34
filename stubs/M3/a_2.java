package M3;

/** Stands in for an R8-merged Glide factory interface (i = build). */
public interface a_2 {
    Object i();
}
