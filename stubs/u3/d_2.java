package u3;

/** Stands in for Glide's GlideExecutor as R8 named it. */
public class d_2 {
}
